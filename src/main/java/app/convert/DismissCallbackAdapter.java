/*
 * Completion callback that dismisses an optional AdController dialog and then calls finish() on an
 * optional Finishable. Mode 0 and every other mode run the same steps, so the mode value changes
 * nothing, and a null dialog or finisher is skipped.
 */
package app.convert;

import app.ads.AdController;

public final class DismissCallbackAdapter implements DoneCallback {
    public final AdController dialog;
    public final Finishable finisher;
    public final int mode;

    public DismissCallbackAdapter(AdController adController, Finishable finishable, int i) {
        this.mode = i;
        this.dialog = adController;
        this.finisher = finishable;
    }

    @Override
    public final void onDone() {
        int i = this.mode;
        Finishable finishable = this.finisher;
        AdController adDialog = this.dialog;
        // In both branches the dialog is dismissed before finish() is called.
        switch (i) {
            case 0:
                if (adDialog != null) {
                    adDialog.dismissDialog();
                }
                if (finishable != null) {
                    finishable.finish();
                    return;
                }
                return;

            default:
                if (adDialog != null) {
                    adDialog.dismissDialog();
                }
                if (finishable != null) {
                    finishable.finish();
                    return;
                }
                return;
        }
    }
}
