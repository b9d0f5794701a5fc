/*
 * Looks up the grid cell's views once when the cell is inflated, so the grid adapter can set the
 * thumbnail and page number on each bind without searching again.
 */
package app.converted.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell of the page grid of ActivityTiffImages: the page thumbnail and its number.
 */
public final class ImageThumbHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView thumbView;
    public final TextView pageLabel;

    public ImageThumbHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        thumbView = itemView.findViewById(R.id.page_thumb);
        pageLabel = itemView.findViewById(R.id.page_label);
    }
}
