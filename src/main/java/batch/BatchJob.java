/*
 * Immutable holder handed to DispatchRunnable; the constructor takes typed values, but the fields
 * are plain Object, so a reader has to cast each one back.
 */
package batch;

import android.app.Activity;

import app.ads.AdController;

import java.util.ArrayList;

/**
 * A batch in progress: its loading dialog, the activity showing it and the items being processed.
 * DispatchRunnable reads it to show "processing n/total".
 */
public final class BatchJob {
    public final Object controller;
    public final Object activity;
    public final Object items;

    public BatchJob(AdController controller, Activity activity, ArrayList items) {
        this.controller = controller;
        this.activity = activity;
        this.items = items;
    }
}
