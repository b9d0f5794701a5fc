/*
 * Loads a file path from its intent into a zoomable tiled image view, or leaves the view empty
 * when the path is missing.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page that HighQualityPreviewTask converted at full size; "file_uri" is the path of
 * that file (a String, TaskRunnable kind 25).
 */
public class HighQualityPreview extends AppCompatActivity {
    public SubsamplingScaleImageView imageView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_high_quality_preview);
        this.imageView = (SubsamplingScaleImageView) findViewById(R.id.hq_image);
        String path = getIntent().getStringExtra("file_uri");
        // A null or empty path leaves the view blank instead of handing it to ImageSource.uri.
        if (path != null && !path.isEmpty()) {
            this.imageView.setImage(ImageSource.uri(path));
        }
    }
}
