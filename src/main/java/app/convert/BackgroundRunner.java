/*
 * Runs each task on a shared two-thread pool, wrapped in a CallbackRunnable with a main-looper
 * Handler and the done callback. If the public field is set to null, a single-thread executor
 * replaces it.
 */
package app.convert;

import android.os.Handler;
import android.os.Looper;

import app.tiff.ui.CallbackRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundRunner {
    public static ExecutorService executor = Executors.newFixedThreadPool(2);

    public static void execute(final Runnable runnable, final DoneCallback doneCallback) {
        final Handler handler = new Handler(Looper.getMainLooper());

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(new CallbackRunnable(runnable, handler, doneCallback));
    }

}
