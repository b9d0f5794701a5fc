/*
 * Holds the zoomable PhotoView of one slider page and keeps a reference to the ImageSliderAdapter
 * that created it.
 */
package app.converted.ui;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ImagePageViewHolder extends RecyclerView.ViewHolder {
    public final ImageSliderAdapter owner;
    public final PhotoView imageView;

    public ImagePageViewHolder(ImageSliderAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        imageView = itemView.findViewById(R.id.slider_image);
    }
}
