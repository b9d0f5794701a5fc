/*
 * Holds the activity, extension and Uri captured when the file was picked. On completion it chains
 * two background steps: the page-count task, then a callback that receives the extension.
 */
package helpers;

import android.net.Uri;

import app.ads.AdController;
import app.convert.BackgroundRunner;
import app.convert.DoneCallback;

import tasks.ConversionTask;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Runs after the picked TIFF's path was resolved (TaskRunnable kind 28) and opens it the way a
 * TIFF handed in by an intent is opened: its pages are counted in the background (ConversionTask
 * kind 8), then AdController kind 23 shows the page grid or converts the single page.
 */
public final class ResultCallback implements DoneCallback {
    public final MainActivity activity;
    public final String extension;
    public final Uri uri;

    public ResultCallback(MainActivity activity, String extension, Uri uri, int kind, int unused) {
        this.activity = activity;
        this.extension = extension;
        this.uri = uri;
    }

    @Override
    public final void onDone() {
        // A destroyed activity has no screen to show results on, so nothing is started.
        if (activity.isDestroyed()) {
            return;
        }
        // The (Object, Object, int) constructor swaps its arguments: first = uri, second = activity,
        // which is what kinds 8 and 23 read.
        AdController picked = new AdController(activity, uri, 24);
        // The second AdController, wrapping picked so it can read the Uri and activity stored
        // there, is passed as the page-count task's completion callback.
        BackgroundRunner.execute(new ConversionTask(picked, 8), new AdController(picked, extension, 23));
    }
}
