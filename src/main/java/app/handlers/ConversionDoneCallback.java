package app.handlers;

import app.ads.AdController;
import app.convert.DoneCallback;
import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;

/**
 * Dismisses the progress dialog and shows the image details; every mode does the same.
 */
public final class ConversionDoneCallback implements DoneCallback {
    public final int mode;
    public final ConvertedTIFFResult activity;
    public final AdController progressDialog;

    public ConversionDoneCallback(ConvertedTIFFResult activity, AdController progressDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onDone() {
        // The progress dialog is dismissed before the details dialog opens. imageInfo is whatever
        // ImageInfoTask stored. mode is never read.
        progressDialog.dismissDialog();
        AppUtils.showImageDetailsDialog(activity.context, activity.imageInfo);
    }
}
