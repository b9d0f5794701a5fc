/*
 * Keeps the pager's RecyclerView from snapping to a page while a drag is reported, and otherwise
 * snaps as PagerSnapHelper does.
 */
package app.pager.access;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Snap helper that holds back its target while the pager is being dragged.
 */
public final class PagerSnapHelperImpl extends PagerSnapHelper {
    public final ViewPager2 viewPager;

    public PagerSnapHelperImpl(ViewPager2 pager) {
        super();
        viewPager = pager;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager info) {
        // No target view while the scroll tracker reports a drag
        if (((ScrollTracker) viewPager.mFakeDragger.scrollTracker).dragging) {
            // With no snap view the SnapHelper starts no settling scroll, so the position reached
            // by the drag is left as it is.
            return null;
        }
        // Otherwise the base class picks the target.
        return super.findSnapView(info);
    }
}
