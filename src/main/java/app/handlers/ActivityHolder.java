/*
 * Holds a ConvertedTIFFResult screen in a final field, so code that accepts a ResultSource can
 * reach that screen.
 */
package app.handlers;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;

import results.ResultSource;

/**
 * ResultSource bound to a ConvertedTIFFResult screen.
 */
public final class ActivityHolder implements ResultSource {
    public final ConvertedTIFFResult activity;

    public ActivityHolder(ConvertedTIFFResult activity) {
        this.activity = activity;
    }

}
