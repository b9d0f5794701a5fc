/*
 * Reads the image info for a result screen's uri and stores it in that screen's imageInfo field,
 * which keeps its earlier value until run returns.
 */
package app.handlers;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;

import imagetools.ImageUtils;

/**
 * Loads the image info of a ConvertedTIFFResult; every mode does the same.
 */
public final class ImageInfoTask implements Runnable {
    public final int mode;
    public final ConvertedTIFFResult activity;

    public ImageInfoTask(ConvertedTIFFResult activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The result reaches ConversionDoneCallback only through activity.imageInfo. mode is
        // stored but never read.
        activity.imageInfo = ImageUtils.getImageInfo(activity.context, activity.uri);
    }
}
