/*
 * Reads the uri and history entry from its intent and wires the three action buttons to
 * ResultActionClickListener by action index. It then loads the uri into a zoomable image view
 * whose listener ends the loading state. The title keeps the activity default when the document is
 * gone. Without a uri the progress bar is hidden and nothing loads.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import app.handlers.PreviewImageListener;
import app.handlers.ResultActionClickListener;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.documentfile.provider.DocumentFile;

/**
 * Shows one converted image, opened from the converted list ("file_uri", "pref_string") or after
 * a page conversion in the viewer, with share, details and delete buttons.
 */
public class ConvertedTIFFResult extends AppCompatActivity {
    public ConvertedTIFFResult context;
    public Uri uri;
    public String prefString;
    public String[] imageInfo;
    public Binding binding;

    /**
     * Views of activity_converted_result.
     */
    public static final class Binding {
        public final SubsamplingScaleImageView imageView;
        public final ProgressBar progressBar;

        public Binding(SubsamplingScaleImageView imageView, ProgressBar progressBar) {
            this.imageView = imageView;
            this.progressBar = progressBar;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_converted_result);
        this.context = this;
        this.binding = new Binding((SubsamplingScaleImageView) findViewById(R.id.result_image),
                (ProgressBar) findViewById(R.id.progress_bar));
        this.uri = (Uri) getIntent().getParcelableExtra("file_uri");
        // pref_string is this file's history entry as the opener passed it; it may be null.
        this.prefString = getIntent().getStringExtra("pref_string");
        // Index 0 shares, 1 shows details and 2 deletes, matching the button each listener is set
        // on.
        findViewById(R.id.result_share).setOnClickListener(new ResultActionClickListener(this, 0));
        findViewById(R.id.result_details).setOnClickListener(new ResultActionClickListener(this, 1));
        findViewById(R.id.result_delete).setOnClickListener(new ResultActionClickListener(this, 2));
        if (this.uri != null) {
            // fromSingleUri wraps the uri without checking it; exists() then tells whether a
            // document is behind it.
            DocumentFile document = DocumentFile.fromSingleUri(this, this.uri);
            if (document.exists()) {
                setTitle(document.getName());
            }
            // PreviewImageListener hides the progress bar once the image is ready.
            this.binding.imageView.setOnImageEventListener(new PreviewImageListener(this));
            // The image view decodes the uri in tiles, so a large result is not loaded whole into
            // memory.
            this.binding.imageView.setImage(ImageSource.uri(this.uri));
        } else {
            // With no uri, nothing would end the loading state, so the progress bar is hidden
            // here.
            this.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
