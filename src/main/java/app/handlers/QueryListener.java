/*
 * Forwards each change and submit of the search text to whichever page currently listens, and
 * writes the TIFF selection count straight into the toolbar title. Both search methods do nothing
 * while no page listens. onSelectionChanged reads the static tiffSelection each time, so it always
 * shows the current count.
 */
package app.handlers;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import androidx.core.view.ViewCompat;

import app.gallery.ImageListViewModel;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Search text of the main screen, passed to the list page that listens (pageListener). Also the
 * selection host of the TIFF list: onSelectionChanged shows its count, as
 * MainActivityCallbacks.updateBadgeCount does for the converted images.
 */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity mainActivity;

    public QueryListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (mainActivity.pageListener != null) {
            mainActivity.pageListener.onQueryChanged(query);
        }
        // False lets the SearchView also run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (mainActivity.pageListener != null) {
            mainActivity.pageListener.onQueryChanged(query);
        }
        // True marks the text change as handled by this listener.
        return true;
    }

    /** Shows the number of selected TIFF files as the toolbar title, or clears an empty selection. */
    public void onSelectionChanged() {
        int count = ImageListViewModel.tiffSelection.getSelectedCount();
        if (count > 0) {
            String size = String.valueOf(count);
            MainActivity activity = mainActivity;
            // Without an action bar the count is not shown and the menu is not rebuilt.
            if (activity.getSupportActionBar() != null) {
                ToolbarWidgetWrapper wrapper = activity.getSupportActionBar().decorToolbar;
                // The count is stored in the wrapper even when the title is hidden; the toolbar
                // view itself is updated only while DISPLAY_SHOW_TITLE is among the display
                // options.
                wrapper.mTitleSet = true;
                wrapper.mTitle = size;
                if ((wrapper.mDisplayOpts & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    Toolbar t = wrapper.mToolbar;
                    t.setTitle(size);
                    // The accessibility pane title follows the shown title: three selected files
                    // give both the text "3".
                    ViewCompat.setAccessibilityPaneTitle(t.getRootView(), size);
                }
                // Rebuilds the options menu after the title change.
                activity.invalidateOptionsMenu();
            }
        } else {
            // A count of zero ends the selection instead of showing "0".
            ImageListViewModel.tiffSelection.reset();
        }
    }
}
