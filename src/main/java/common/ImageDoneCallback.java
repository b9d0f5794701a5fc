/*
 * Holds only the MainActivity reference that completion code reads to continue on the main screen;
 * it has no behaviour of its own.
 */
package common;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Target of CallbackAdapter.onDone: the main screen that opens the viewer once the pages are
 * decoded.
 */
public final class ImageDoneCallback {
    public final MainActivity activity;

    public ImageDoneCallback(MainActivity activity) {
        this.activity = activity;
    }
}
