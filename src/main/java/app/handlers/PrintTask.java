/*
 * Runs when a background job for ImageViewerActivity finishes and reads what that job left on the
 * viewer: imageInfo in mode 0, bitmap otherwise. If the loading dialog is showing, it is dismissed
 * first. Then either the details dialog opens or the bitmap goes to the system PrintManager
 * through PrintHelper's bitmap adapter.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import app.convert.DoneCallback;

import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.print.PrintHelper;

/**
 * Completion callbacks of ImageViewerActivity.
 * mode 0: dismiss the loading dialog and show the image details
 * other: dismiss the loading dialog and print the bitmap
 */
public final class PrintTask implements DoneCallback {
    public final int mode;
    public final ImageViewerActivity viewer;

    public PrintTask(ImageViewerActivity viewer, int mode) {
        this.mode = mode;
        this.viewer = viewer;
    }

    @Override
    public void onDone() {
        if (mode == 0) {
            if (viewer.loadingDialog != null && viewer.loadingDialog.isDialogShowing()) {
                viewer.loadingDialog.dismissDialog();
            }
            AppUtils.showImageDetailsDialog(viewer.context, viewer.imageInfo);
        } else {
            // Only the print path checks for a destroyed activity, and it then returns with the
            // loading dialog untouched.
            if (viewer.activity.isDestroyed()) return;
            if (viewer.loadingDialog != null && viewer.loadingDialog.isDialogShowing()) {
                viewer.loadingDialog.dismissDialog();
            }
            PrintHelper helper = new PrintHelper(viewer.activity);
            helper.scaleMode = PrintHelper.SCALE_MODE_FIT;
            // A null bitmap shows the file_error toast and prints nothing.
            if (viewer.bitmap == null) {
                Toast.makeText(viewer.context, viewer.getText(R.string.file_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // The job name is "tiff" followed directly by the formatted time, with no separator.
            String jobName = "tiff" + new SimpleDateFormat("MMM d, yyyy hh:mm a")
                    .format(new Date(System.currentTimeMillis()));
            Bitmap bitmap = viewer.bitmap;
            if (bitmap != null) {
                PrintManager printManager = (PrintManager) viewer.activity.getSystemService(Context.PRINT_SERVICE);
                // If width is not greater than height the page is portrait, so 1000x1000 prints
                // portrait and 1200x800 prints landscape.
                PrintAttributes.MediaSize mediaSize = bitmap.getWidth() <= bitmap.getHeight()
                        ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
                        : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(mediaSize)
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .build();
                // The fit scale mode set on the helper is passed into the adapter along with the
                // bitmap and job name.
                printManager.print(jobName,
                        new PrintHelper.PrintBitmapAdapter(helper, jobName, helper.scaleMode, bitmap),
                        attributes);
            }
        }
    }
}
