/*
 * Reacts to the main screen's search item opening and closing, and always lets both happen.
 */
package app.handlers;

import android.view.MenuItem;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Search item of the main screen's menu. Closing the search shows the whole list again.
 */
public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity mainActivity;

    public ActionExpandListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // True lets the item expand; false would keep the search view from opening.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // An empty query matches every file.
        if (mainActivity.pageListener != null) {
            mainActivity.pageListener.onQueryChanged("");
        }
        // True lets the collapse go ahead.
        return true;
    }
}
