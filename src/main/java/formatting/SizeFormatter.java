/*
 * A single entry point for size text, so every list formats sizes the same way; it delegates
 * without change.
 */
package formatting;

import imagetools.ImageUtils;

/**
 * File sizes as the lists show them.
 */
public abstract class SizeFormatter {

    /**
     * Same text as ImageUtils.humanReadableSize, e.g. 2048 gives "2.0 kB".
     */
    public static String format(long size) {
        return ImageUtils.humanReadableSize(size);
    }
}
