/*
 * Feeds the viewer's pager from a list of decoded pages and binds each page's bitmap straight into
 * the holder's view; nothing is decoded here.
 */
package app.converted.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.util.ArrayList;

import model.PickerCallback;


/**
 * Pages of ImageViewerActivity's pager, one decoded page bitmap per zoomable PhotoView.
 */
public final class ImageSliderAdapter extends RecyclerView.Adapter {
    public final ImageViewerActivity viewer;
    public final ArrayList pages;

    public ImageSliderAdapter(ImageViewerActivity viewer, ArrayList pages) {
        this.viewer = viewer;
        this.pages = pages;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the pager shows no pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry clears the view, so a reused page does not show another page's bitmap.
        PickerCallback page = (PickerCallback) pages.get(position);
        ((ImagePageViewHolder) holder).imageView.setImageBitmap(page == null ? null : page.bitmap);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        // Inflated with the viewer as context and not attached, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(viewer).inflate(R.layout.slider_item, parent, false);
        return new ImagePageViewHolder(this, view);
    }
}
