/*
 * Immutable pair of a source uri string and a format index; neither is checked, so any int or a
 * null uri is stored as given.
 */
package app.items;

/**
 * One queued conversion: the source uri string and the output format index (0 jpg, 1 png, 2 webp,
 * 3 bmp, 4 pdf, as TiffUtils.getExtensionForType maps them).
 */
public final class ImageItem {
    public final String uri;
    public final int format;

    public ImageItem(String uri, int format) {
        this.uri = uri;
        this.format = format;
    }
}
