/*
 * Hides the ConvertedTIFFResult progress bar when the SubsamplingScaleImageView reports onReady.
 * Every other image event, errors included, is a no-op, so the bar's visibility changes only in
 * onReady.
 */
package app.handlers;

import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;

/**
 * Hides the progress bar of ConvertedTIFFResult once the image is ready.
 */
public final class PreviewImageListener
        implements SubsamplingScaleImageView.OnImageEventListener {

    public final ConvertedTIFFResult activity;

    public PreviewImageListener(ConvertedTIFFResult activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void onImageLoaded() {}

    @Override
    public void onPreviewLoadError(Exception e) {}

    @Override
    public void onImageLoadError(Exception e) {}

    @Override
    public void onTileLoadError(Exception e) {}

    @Override
    public void onPreviewReleased() {}
}
