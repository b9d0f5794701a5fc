/*
 * Plain holder that lets the export worker and its completion code pass results through one
 * object. Its fields are set after construction.
 */
package app.convert;

import android.app.Activity;

/**
 * State shared by a page export and its completion: the success flag, the output Uri, the activity
 * and its loading dialog (an AdController of kind 27).
 */
public final class ExportState {
    public boolean success;
    public Object output;
    public Object activity;
    public Object loadingDialog;

    public ExportState(Activity activity) {
        this.activity = activity;
    }
}
