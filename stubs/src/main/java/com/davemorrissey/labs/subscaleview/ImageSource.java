// Stand-in for Subsampling Scale Image View's ImageSource: an image given as a Uri, a file path or a Bitmap.
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageSource {
    final Uri uri;
    final Bitmap bitmap;

    private ImageSource(Uri uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    /** A content:// or file:// Uri string, or a plain file path. */
    public static ImageSource uri(String uri) {
        // Here only a leading "/" marks a file path, whereas the library takes any string lacking
        // "://" as a file.
        return uri(uri.startsWith("/") ? Uri.fromFile(new java.io.File(uri)) : Uri.parse(uri));
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri, null);
    }
}
