/*
 * Bundles one of two deferred jobs into four untyped fields, and run() casts them back according
 * to kind. The fragment, activity and Uri constructor makes kind 0, which feeds a page-count
 * lookup. The runnable, handler and callback constructor makes kind 1, which runs the runnable and
 * then posts a ConversionTask to the handler. The casts in run() hold only when each field keeps
 * the type its constructor put there.
 */
package app.tiff.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import app.convert.DoneCallback;
import app.convert.TiffUtils;

import tasks.ConversionTask;

/**
 * kind picks the behaviour. 0 stores the page count of the Uri in the fragment's pageCount. 1
 * runs payload, then posts a ConversionTask to the handler.
 */
public final class CallbackRunnable implements Runnable {
    public final Object extra;
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CallbackRunnable(Runnable runnable, Handler handler, DoneCallback callback) {
        this.kind = 1;
        this.payload = runnable;
        this.extra = handler;
        this.owner = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        // Any kind other than 0 takes the default branch, so only the two values set by the
        // constructors are expected.
        switch (kind) {
            case 0:
                ((TiffFilesFragment) this.owner).pageCount = TiffUtils.getPageCount((Activity) payload, (Uri) extra);
                return;
            default:
                // A null payload is skipped, and any exception it throws is only printed, so the
                // post to the handler still happens in both cases.
                if (((Runnable) payload) != null) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((Handler) extra).post(new ConversionTask(this, 12));
                return;
        }
    }

    public CallbackRunnable(TiffFilesFragment fragment, AppCompatActivity activity, Uri uri) {
        this.kind = 0;
        this.owner = fragment;
        this.payload = activity;
        this.extra = uri;
    }
}
