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
            int page = width > 0 ? Math.round(recyclerView.getScrollX() / (float) width) : pager.d;
            if (page != pager.d) {
                pager.d = page;
                pager.t.updateActions();
                pager.c.onPageSelected(page);
            }
        }
        pager.c.onPageScrollStateChanged(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int width = recyclerView.getWidth();
        if (width > 0) {
            int scroll = recyclerView.getScrollX();
            pager.c.onPageScrolled(scroll / width, (scroll % width) / (float) width, scroll % width);
        }
    }
}
