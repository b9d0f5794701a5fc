/*
 * Drives the shared ExportState around an export: one mode opens the processing dialog, and the
 * other reports completion and records success. ConvertTask's default mode writes the failure side
 * of the same fields, and CompletionHandler's default mode reads them.
 */
package app.convert;

import android.app.Activity;

import app.ads.AdController;
import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Mode 0 makes a new loading dialog in state.loadingDialog only when none exists yet. Other modes
 * set the completed message and set state.success.
 */
public final class ProgressRunnable implements Runnable {
    public final ExportState holder;
    public final int mode;

    public ProgressRunnable(ExportState state, int i) {
        this.mode = i;
        this.holder = state;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ExportState state = this.holder;
        switch (i) {
            case 0:
                // This guard keeps a later mode-0 run from replacing a dialog that is already
                // stored, so repeated runs show one dialog.
                if (state.loadingDialog != null) {
                    return;
                } else {
                    Activity activity = (Activity) state.activity;

                    // state.activity must be an Activity; the dialog is stored so later steps can
                    // change its message or dismiss it.
                    state.loadingDialog = AppUtils.createLoadingDialog(activity, activity.getString(R.string.proccessing));
                    return;
                }

            default:
                AdController alertDialog = (AdController) state.loadingDialog;
                if (alertDialog != null) {
                    alertDialog.setDialogMessage(((Activity) state.activity).getString(R.string.completed));
                }
                // success is set to true even when there is no dialog to update.
                state.success = true;
                return;
        }


    }
}
