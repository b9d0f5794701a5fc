/*
 * Opens a tapped TIFF in one of two ways, decided on the main thread from the page count the
 * fragment already holds. A multi-page file only hands its uri, size and count to the shared
 * PickerState before the page grid starts. A single page is decoded first: a second instance of
 * this class runs on a worker to fill PickerState.items while a loading dialog shows, and that
 * instance's AdController completion opens the viewer. Both instances share the same fragment and
 * activity.
 */
package app.tasks;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.widget.Toast;

import app.ads.AdController;
import app.convert.BackgroundRunner;
import app.convert.DoneCallback;
import app.convert.TiffUtils;
import app.dialogs.AppUtils;
import app.tiff.ui.TiffFilesFragment;

import androidx.appcompat.app.AppCompatActivity;

import imagetools.PickerState;

import java.util.ArrayList;

import model.PickerCallback;

import screens.ScreenHost;

import zalbezo.tiff.image.file.viewer.jpg.converter.ActivityTiffImages;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Opens a TIFF tapped in the TIFF list once CallbackRunnable has stored its page count in the
 * fragment's pageCount.
 * kind 25 (DoneCallback, main thread): -1 shows the failure toast; several pages open the page
 * grid (ActivityTiffImages); one page is decoded with a loading dialog (kind 26) and then opened
 * in ImageViewerActivity (AdController's default onDone, with a ScreenHost)
 * kind 26 (Runnable, worker): decodes the pages into PickerState.items at screen size
 */
public final class ImportResultTask implements DoneCallback, Runnable {
    public final TiffFilesFragment fragment;
    public final AppCompatActivity activity;
    public final String extension;
    public final Uri uri;

    public ImportResultTask(TiffFilesFragment fragment, AppCompatActivity activity, String extension, Uri uri, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.extension = extension;
        this.uri = uri;
    }

    @Override
    public void onDone() {
        // A destroyed activity can no longer show a toast, a dialog or a new screen, so the result
        // is dropped.
        if (activity.isDestroyed()) {
            return;
        }
        int count = fragment.pageCount;
        if (count == -1) {
            Toast.makeText(activity, activity.getString(R.string.processing_failed_try_another_file), Toast.LENGTH_SHORT).show();
        } else if (count > 1) {
            // The extension and current file are set before startActivity, so they are already in
            // place when the grid screen starts.
            PickerState state = PickerState.getInstance();
            state.fileExtension = extension;
            state.currentFile = new PickerCallback(count, String.valueOf(uri), fragment.selectedFileSize);
            fragment.startActivity(new Intent(activity, ActivityTiffImages.class));
        } else {
            // The list of an earlier file is dropped before the new page is decoded.
            PickerState.getInstance().items = new ArrayList();
            // Every count other than -1 and counts above 1, 0 included, takes this single-page
            // path.
            AdController dialog = AppUtils.createLoadingDialog(activity, activity.getString(R.string.proccessing));
            // The worker instance gets kind 26, and the AdController that holds the loading dialog
            // is its completion.
            BackgroundRunner.execute(new ImportResultTask(fragment, activity, extension, uri, 26),
                    new AdController(dialog, 21, new ScreenHost(activity, fragment)));
        }
    }

    @Override
    public void run() {
        Point screen = q5.a_2.o(activity);
        // items is replaced in a single assignment, after every page has been decoded.
        PickerState.getInstance().items = TiffUtils.extractPagesToList(activity, String.valueOf(uri), extension,
                false, screen.x, screen.y);
    }
}
