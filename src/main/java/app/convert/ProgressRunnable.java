package app.convert;

import android.app.Activity;

import app.ads.AdController;
import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Mode 0 makes a new loading dialog in state.d only when none exists yet. Other modes set the
 * completed message and set state.a, the success flag.
 */
public final class ProgressRunnable implements Runnable {
    public final v0.t holder;
    public final int mode;

    public ProgressRunnable(v0.t state, int i) {
        this.mode = i;
        this.holder = state;
    }

    @Override
    public final void run() {
        int i = this.mode;
        v0.t state = this.holder;
        switch (i) {
            case 0:
                if ((AdController) state.d != null) {
                    return;
                } else {
                    Activity activity = (Activity) state.c;

                    state.d = AppUtils.createLoadingDialog(activity, activity.getString(R.string.proccessing));
                    return;
                }

            default:
                AdController alertDialog = (AdController) state.d;
                if (alertDialog != null) {
                    alertDialog.setDialogMessage(((Activity) state.c).getString(R.string.completed));
                }
                state.a = true;
                return;
        }


    }
}
