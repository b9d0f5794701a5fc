// Stand-in for androidx.viewpager2.widget.ScrollEventAdapter: turns the inner list's scrolling into page events.
package app.pager.access;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ScrollTracker extends RecyclerView.OnScrollListener {
    /** A fake drag is in progress. */
    public boolean dragging;
    private final ViewPager2 pager;

    public ScrollTracker(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int width = recyclerView.getWidth();
            int page = width > 0 ? Math.round(recyclerView.getScrollX() / (float) width) : pager.mCurrentItem;
            if (page != pager.mCurrentItem) {
                pager.mCurrentItem = page;
                pager.mAccessibilityProvider.updateActions();
                pager.mExternalPageChangeCallbacks.onPageSelected(page);
            }
        }
        pager.mExternalPageChangeCallbacks.onPageScrollStateChanged(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int width = recyclerView.getWidth();
        if (width > 0) {
            int scroll = recyclerView.getScrollX();
            // The page comes from scrollX and width, so vertical or right-to-left paging is not
            // handled; the library reads the first visible child's position and offset.
            pager.mExternalPageChangeCallbacks.onPageScrolled(scroll / width, (scroll % width) / (float) width, scroll % width);
        }
    }
}
