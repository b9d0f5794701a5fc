/*
 * Immutable pair of a source path and its target view; the request holds a strong reference to the
 * view for as long as it is kept.
 */
package app.items;

import android.widget.ImageView;

/**
 * One queued thumbnail: the file path to decode and the view that shows the result.
 */
public final class ThumbnailRequest {
    public final String path;
    public final ImageView imageView;

    public ThumbnailRequest(String path, ImageView imageView) {
        this.path = path;
        this.imageView = imageView;
    }
}
