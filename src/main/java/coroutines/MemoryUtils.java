/*
 * Static helpers with no shared state except the two public ad fields, which other code writes and
 * reads. requestPermission is the permission entry point. It answers the ToggleCallback at once
 * when already granted; otherwise it shows a rationale dialog. Cancel answers false itself, while
 * OK hands the callback to the activity's result host.
 */
package coroutines;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.c4_2;

import app.convert.ToggleCallback;

import com.startapp.sdk.adsbase.StartAppAd;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * A merged helper: the memory a decode may use, running a step on the main thread, asking for a
 * runtime permission, and the StartApp interstitial state that AdController keeps here.
 */
public final class MemoryUtils {
    public static boolean startAppReady;
    public static StartAppAd startAppAd;

    /**
     * Tasks.forResult: a task already complete with the given result.
     */
    public static c6.p_2 f(Object result) {
        return new c6.p_2(result);
    }

    /**
     * Memory this process may still allocate, in megabytes (the heap limit minus what is in use).
     */
    public static long getAvailableMemoryMb() {
        Runtime runtime = Runtime.getRuntime();
        // totalMemory minus freeMemory is the heap in use now, and maxMemory is the ceiling the
        // heap may grow to. For example, a 256 MB maximum with 100 MB used gives 156. Integer
        // division drops any partial megabyte.
        long used = runtime.totalMemory() - runtime.freeMemory();
        return (runtime.maxMemory() - used) / (1024L * 1024L);
    }

    /**
     * Goes on with the callback's step on the main thread, as granted.
     */
    public static void launch(Context context, final ToggleCallback callback) {
        // Posting delays the callback to a later turn of the main loop, even when called on the
        // main thread, so it never runs inside the caller's frame.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onToggle(true);
            }
        });
    }

    /**
     * A granted permission goes on at once. Otherwise the title and message explain why it is
     * needed; OK asks the system, whose answer reaches the callback, and Cancel reports false.
     */
    public static void requestPermission(final Context context, String title, String message, final ToggleCallback callback, final String permission) {
        // When the permission is already granted, the callback answers synchronously on the
        // caller's thread and no dialog appears.
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onToggle(true);
            return;
        }
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so one
        // of the two buttons always decides.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The context must be an Activity here, or the cast throws
                        // ClassCastException when OK is tapped.
                        c4_2.ResultHost.of((Activity) context).requestPermission(permission, callback);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onToggle(false);
                    }
                })
                .create().show();
    }
}
