/*
 * Carries one TIFF page between decoding and display: the first constructor sets the page's uri
 * and directory before decoding, and the second wraps a bitmap alone.
 */
package model;

import android.graphics.Bitmap;

/**
 * One TIFF page: the source uri, its directory (page index) and, once decoded, its bitmap. The
 * picker info of a multi-page file uses the same class with the page count in directory.
 */
public final class PickerCallback {
    public String uri;
    public int directory;
    public Bitmap bitmap;

    public PickerCallback(int directory, String uri, long size) {
        this.directory = directory;
        this.uri = uri;
    }

    public PickerCallback(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
