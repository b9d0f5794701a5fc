package app.handlers;

import android.content.Context;
import android.net.Uri;

import app.ads.AdController;

import androidx.documentfile.provider.DocumentFile;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;

import tiffinfo.TiffInfoLoader;

/**
 * Loads the TIFF info of the given uri into the viewer, then dismisses the progress dialog.
 * Mode 0 only skips a null path, other modes also skip an empty one.
 */
public final class PdfPreviewTask implements Runnable {
    public final int mode;
    public final ImageViewerActivity viewer;
    public final String path;
    public final AdController progressDialog;
    public final Context context;

    public PdfPreviewTask(ImageViewerActivity viewer, String path, ImageViewerActivity context,
                          AdController progressDialog, int mode) {
        this.mode = mode;
        this.viewer = viewer;
        this.path = path;
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The two branches differ only in the path check. Mode 0 passes an empty path on to
        // Uri.parse and the resolver. Other modes skip it.
        if (mode == 0) {
            if (path != null) {
                DocumentFile result = DocumentFile.fromSingleUri(context, Uri.parse(path));
                // An invalid entry skips both the info and the image, so viewer.imageHistoryEntry
                // keeps its earlier value.
                if (result.exists()) {
                    viewer.imageHistoryEntry = TiffInfoLoader.load(context, path, result.getName(),
                            String.valueOf(result.length()), 0);
                    viewer.loadImage(Uri.parse(path), 0);
                }
            }
            // The dialog is dismissed whether or not the path resolved. A null dialog is allowed.
            if (progressDialog != null && progressDialog.isDialogShowing()) {
                progressDialog.dismissDialog();
            }
        } else {
            if (path != null && !path.isEmpty()) {
                DocumentFile result = DocumentFile.fromSingleUri(context, Uri.parse(path));
                if (result.exists()) {
                    viewer.imageHistoryEntry = TiffInfoLoader.load(context, path, result.getName(),
                            String.valueOf(result.length()), 0);
                    viewer.loadImage(Uri.parse(path), 0);
                }
            }
            if (progressDialog != null && progressDialog.isDialogShowing()) {
                progressDialog.dismissDialog();
            }
        }
    }
}
