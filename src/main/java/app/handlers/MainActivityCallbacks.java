/*
 * Connects MainActivity to picked files, a finished-conversion intent and the tab titles of a
 * TabLayoutMediator. Picked uri strings become the activity's fileList, and the first one is
 * opened. A conversion intent shows a toast, starts MediaLoader on BackgroundRunner, resets the
 * converted state and cancels all notifications. updateBadgeCount reads the shared
 * convertedSelection in ImageListViewModel and writes its count into the support action bar title.
 */
package app.handlers;

import androidx.core.view.ViewCompat;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.convert.BackgroundRunner;
import app.convert.IntentCallback;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;

import java.util.ArrayList;

import picker.PickCallback;

/**
 * Implements IntentCallback, PickCallback and the tab titles (TabConfigurationStrategy) for
 * MainActivity.
 */
public final class MainActivityCallbacks implements IntentCallback, PickCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity mainActivity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFilesSelected(ArrayList uris) {
        // fileList is replaced, not appended to. Each element must be a String, or the cast in the
        // loop throws. An empty list opens nothing; otherwise only the first uri is opened.
        mainActivity.fileList = new ArrayList<>();
        for (String uri : (ArrayList<String>) uris) mainActivity.fileList.add(Uri.parse(uri));
        if (mainActivity.fileList != null && mainActivity.fileList.size() > 0) {
            mainActivity.openFile(false, (Uri) mainActivity.fileList.get(0));
        }
    }

    /** Shows the number of selected images as the toolbar title, or clears an empty selection. */
    public void updateBadgeCount() {
        // convertedSelection must be set before this is called.
        if (ImageListViewModel.convertedSelection.getSelectedCount() > 0) {
            String size = String.valueOf(ImageListViewModel.convertedSelection.getSelectedCount());
            MainActivity activity = mainActivity;
            if (activity.getSupportActionBar() != null) {
                // The title fields of the wrapper are written directly. The toolbar itself shows
                // the count only when display option ActionBar.DISPLAY_SHOW_TITLE is set.
                ToolbarWidgetWrapper wrapper = activity.getSupportActionBar().decorToolbar;
                wrapper.mTitleSet = true;
                wrapper.mTitle = size;
                if ((wrapper.mDisplayOpts & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    Toolbar t = wrapper.mToolbar;
                    t.setTitle(size);
                    if (wrapper.mTitleSet) {
                        ViewCompat.setAccessibilityPaneTitle(t.getRootView(), size);
                    }
                }
                // The menu is rebuilt whenever an action bar exists, even if the title option hid
                // the count.
                activity.invalidateOptionsMenu();
            }
        } else {
            // A count of 0 resets the selection instead of showing "0" as the title.
            ImageListViewModel.convertedSelection.reset();
        }
    }

    /** Tab titles in page order: TIFF files, Converter, Converted (API < 29: Converted, Converter). */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must be 0 to 2 from API 29 and 0 or 1 below it, or the array index throws.
        int[] titles = Build.VERSION.SDK_INT >= 29
                ? new int[]{R.string.tiff_files, R.string.converter, R.string.converted}
                : new int[]{R.string.converted, R.string.converter};
        tab.setText(mainActivity.getString(titles[position]));
    }

    @Override
    public void onIntent(Intent intent) {
        // Only a null intent is ignored. Any other intent counts as a finished conversion,
        // whatever it carries.
        if (intent == null) return;
        Toast.makeText(mainActivity.activity,
                mainActivity.getString(R.string.conversion_finished), Toast.LENGTH_SHORT).show();
        ImageListViewModel viewModel = mainActivity.viewModel;
        MainActivity appContext = mainActivity.appContext;
        // MediaLoader mode 0 gets a null callback, so nothing here waits for the reload.
        BackgroundRunner.execute(new MediaLoader(viewModel, appContext, 0), null);
        mainActivity.resetConvertedState();
        // Any exception from getting the NotificationManager or cancelling is swallowed, so the
        // toast, reload and reset above still stand.
        try {
            ((NotificationManager) mainActivity.appContext.getSystemService(NotificationManager.class)).cancelAll();
        } catch (Exception e) {
        }
    }
}
