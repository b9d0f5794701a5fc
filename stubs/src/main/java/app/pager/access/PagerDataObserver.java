// Stand-in for ViewPager2's DataSetChangeObserver: any adapter change rebuilds the pager's accessibility actions.
package app.pager.access;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerDataObserver extends RecyclerView.AdapterDataObserver {
    private final PagerAccessibilityHelper helper;

    public PagerDataObserver(PagerAccessibilityHelper helper, int kind) {
        this.helper = helper;
    }

    /**
     * Only onChanged is overridden, while ViewPager2's observer also overrides each item-range
     * callback to call onChanged.
     */
    @Override
    public void onChanged() {
        helper.updateActions();
    }
}
