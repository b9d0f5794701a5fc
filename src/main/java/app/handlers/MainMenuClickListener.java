package app.handlers;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdToggleCallback;

import app.convert.BackgroundRunner;

import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import app.gallery.ImageListViewModel;

import java.util.ArrayList;

import listeners.CancelListener;
import listeners.ConfirmDeleteListener;

import app.picker.ConvertedEntry;

import model.ImageItem;
import model.PickerCallback;

import share.ShareUtils;

import tasks.SelectionTask;

/**
 * Menu actions of MainActivity.
 * mode 0: ask to delete the selected images
 * mode 1: share the selected files
 * other: run a background task on the selected TIFF files
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity mainActivity;

    public MainMenuClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            // Without a selection there is no prompt.
            if (ImageListViewModel.convertedSelection == null) return;
            ArrayList<PickerCallback> files = new ArrayList<>();
            for (ConvertedEntry file : (ArrayList<ConvertedEntry>) ImageListViewModel.convertedSelection.getSelectedItems()) {
                // Every selected image is wrapped the same way, with 0 and 0L.
                files.add(new PickerCallback(0, file.uri, 0L));
            }
            // Yes goes to ConfirmDeleteListener mode 3 with the list, and No goes to
            // CancelListener mode 6. The dialog cannot be cancelled from outside its buttons.
            AppUtils.showAlertDialog(mainActivity.appContext,
                    mainActivity.getString(R.string.delete_images),
                    mainActivity.getString(R.string.yes),
                    mainActivity.getString(R.string.no),
                    new ConfirmDeleteListener(this, 3, files),
                    new CancelListener(this, 6),
                    false);
        } else if (mode == 1) {
            // From API 29, pager tab 2 shares convertedSelection and tab 0 shares tiffSelection.
            // Below 29, tab 0 shares convertedSelection instead. Only one tab can be current, so at
            // most one block runs.
            if (Build.VERSION.SDK_INT >= 29) {
                if (((ViewPager2) mainActivity.binding.viewPager).getCurrentItem() == 2
                        && ImageListViewModel.convertedSelection != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (ConvertedEntry item : (ArrayList<ConvertedEntry>) ImageListViewModel.convertedSelection.getSelectedItems()) {
                        uris.add(Uri.parse(item.uri));
                    }
                    ShareUtils.shareFiles(mainActivity.appContext, uris);
                    // The selection is cleared right after the uris are handed to share, so the
                    // next share starts from a new selection.
                    ImageListViewModel.convertedSelection.reset();
                }
                if (((ViewPager2) mainActivity.binding.viewPager).getCurrentItem() == 0
                        && ImageListViewModel.tiffSelection != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (ImageItem item : (ArrayList<ImageItem>) ImageListViewModel.tiffSelection.getSelectedItems()) {
                        // ImageItem stores its content uri as a string, which is parsed back.
                        uris.add(Uri.parse(item.uri));
                    }
                    ShareUtils.shareFiles(mainActivity.appContext, uris);
                    ImageListViewModel.tiffSelection.reset();
                }
            } else if (((ViewPager2) mainActivity.binding.viewPager).getCurrentItem() == 0
                    && ImageListViewModel.convertedSelection != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (ConvertedEntry item : (ArrayList<ConvertedEntry>) ImageListViewModel.convertedSelection.getSelectedItems()) {
                    uris.add(Uri.parse(item.uri));
                }
                ShareUtils.shareFiles(mainActivity.appContext, uris);
                ImageListViewModel.convertedSelection.reset();
            }
        } else {
            // Without a TIFF selection nothing runs. Otherwise SelectionTask mode 7 does the work
            // and AdToggleCallback kind 27 follows it.
            if (ImageListViewModel.tiffSelection == null) return;
            BackgroundRunner.execute(
                    new SelectionTask(this, 7),
                    new AdToggleCallback(this, 27));
        }
    }
}
