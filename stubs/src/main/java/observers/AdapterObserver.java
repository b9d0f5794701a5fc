// Stand-in for TabLayoutMediator.PagerAdapterObserver: any change of the pager's adapter rebuilds the tabs.
package observers;

import androidx.recyclerview.widget.RecyclerView;

import tabs.TabMediator;

public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    private final TabMediator mediator;

    public AdapterObserver(TabMediator mediator, int kind) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}
