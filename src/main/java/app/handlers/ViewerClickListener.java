/*
 * Handles two ImageViewerActivity buttons. Any non-zero mode stores a new loading dialog on the
 * viewer and starts HighQualityPreviewTask mode 1 with no completion callback. The result then
 * returns through the PreviewCallback that task creates.
 */
package app.handlers;

import android.view.View;

import com.google.android.gms.internal.ads.lm1;

import app.convert.BackgroundRunner;
import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Click actions of ImageViewerActivity.
 * mode 0: show the convert dialog
 * other: build a high quality preview of the current page
 */
public final class ViewerClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageViewerActivity viewer;

    public ViewerClickListener(ImageViewerActivity viewer, int mode) {
        this.mode = mode;
        this.viewer = viewer;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            AppUtils.showConvertDialog(viewer.context, viewer.folderPicker,
                    new lm1(viewer));
        } else {
            // Each click overwrites loadingDialog, and this is the field PrintTask checks and
            // dismisses.
            viewer.loadingDialog = AppUtils.createLoadingDialog(viewer.context,
                    viewer.getString(R.string.proccessing));
            BackgroundRunner.execute(
                    new HighQualityPreviewTask(viewer, 1),
                    null);
        }
    }
}
