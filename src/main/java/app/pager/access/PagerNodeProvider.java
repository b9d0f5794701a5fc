package app.pager.access;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import recycler.LayoutController;
import recycler.SnapHelperBase;

/**
 * Snap helper that holds back its target while the pager is being dragged.
 */
public final class PagerNodeProvider extends SnapHelperBase {
    public final ViewPager2 viewPager;

    public PagerNodeProvider(ViewPager2 pager) {
        super();
        viewPager = pager;
    }

    @Override
    public final View findTargetView(LayoutController info) {
        // No target view while the scroll tracker reports a drag
        if (((ScrollTracker) viewPager.mFakeDragger.scrollTracker).dragging) {
            return null;
        }
        // Otherwise the base class picks the target.
        return super.findTargetView(info);
    }
}
