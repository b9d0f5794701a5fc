package zalbezo.tiff.image.file.viewer.jpg.converter;

import callbacks.ReceiverHelper;

import core.ViewerContext;

/**
 * Hooks a screen's handlers into its activity.
 */
public final class ActivityHooks {

    /**
     * Registers the screen's back-press handler with the activity's back dispatcher.
     */
    public static void attach(ViewerContext activity, ReceiverHelper callback) {
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
