/*
 * Keeps the main screen's options menu in step with its pager: each selection invalidates the
 * menu, then on the next animation frame hides search on page 1 and shows it on every other page.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Page changes of the main screen's pager (kind 2). The options menu is rebuilt for the new page,
 * and the search item is hidden on the Converter page (1), which has no list to search.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageChangeCallback(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        activity.invalidateOptionsMenu();
        // The menu is rebuilt on the next frame, which shows the search item again, so the item is
        // set after that rebuild.
        activity.getWindow().getDecorView().postOnAnimation(new Runnable() {
            @Override
            public void run() {
                // position is declared final so the posted Runnable can read it; page 1 hides
                // search, and any other page shows it again.
                activity.setSearchItemHidden(position == 1);
            }
        });
    }
}
