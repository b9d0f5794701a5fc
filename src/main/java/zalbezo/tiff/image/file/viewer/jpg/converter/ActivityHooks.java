/*
 * Adds a back-press callback tied to the activity's lifecycle, so the dispatcher drops it once the
 * activity is destroyed.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import callbacks.ReceiverHelper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hooks a screen's handlers into its activity.
 */
public final class ActivityHooks {

    /**
     * Registers the screen's back-press handler with the activity's back dispatcher.
     */
    public static void attach(AppCompatActivity activity, ReceiverHelper callback) {
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
