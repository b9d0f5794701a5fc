/*
 * Serves as both activity and background job. onCreate binds the views and hands itself to
 * BackgroundRunner as both the work and the done callback. run() then fills loadedPages off the
 * main thread, and onDone() passes them to AdController for display. onDone must come after run,
 * since loadedPages stays null until run sets it.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.codec.MultiTypeAdapter;
import app.convert.BackgroundRunner;
import app.convert.DoneCallback;
import app.convert.TiffUtils;
import app.util.DisplayUtils;

import androidx.appcompat.app.AppCompatActivity;

import images.ResultsAdapter;

import imagetools.PickerState;

import java.util.ArrayList;

import model.PickerCallback;

/**
 * Grid of the pages of a multi-page TIFF. PickerState.listener holds the file (uri, page count in
 * directory) and PickerState.label its extension. The pages are decoded in the background; a tap
 * on one opens ImageViewerActivity on it (SimpleClickListener mode 1).
 */
public class ActivityTiffImages extends AppCompatActivity implements Runnable, DoneCallback {
    /**
     * context and hostActivity both refer to this activity itself and are set in onCreate.
     */
    public ActivityTiffImages context;
    public Activity hostActivity;
    public Object selectedItem;
    public ArrayList tiffImages = new ArrayList();
    public ResultsAdapter resultsAdapter;
    public Binding binding;
    public ArrayList loadedPages;

    /**
     * Views of activity_tiff_images.
     */
    public static final class Binding {
        public final ProgressBar progressBar;
        public final TextView emptyText;
        public final RecyclerView recyclerView;

        public Binding(ProgressBar progressBar, TextView emptyText, RecyclerView recyclerView) {
            this.progressBar = progressBar;
            this.emptyText = emptyText;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tiff_images);
        this.context = this;
        this.hostActivity = this;
        this.binding = new Binding((ProgressBar) findViewById(R.id.progress_bar),
                (TextView) findViewById(R.id.no_page_found), (RecyclerView) findViewById(R.id.pages_rv));
        // The activity is both task and callback, so the pages load without blocking the UI.
        BackgroundRunner.execute(this, this);
    }

    /**
     * Decodes every page on the worker, each at most half the screen wide and high.
     */
    @Override
    public void run() {
        PickerCallback file = PickerState.getInstance().currentFile;
        // For example, a 1080 by 2340 screen decodes each page to fit within 540 by 1170.
        Point size = DisplayUtils.getScreenSize(this);
        // The file's uri and extension both come from PickerState, which must be set before this
        // screen starts.
        this.loadedPages = TiffUtils.extractPagesToList(this, file.uri, PickerState.getInstance().fileExtension,
                false, size.x / 2, size.y / 2);
    }

    /**
     * On the main thread: the grid shows the pages, or the empty notice when none could be read.
     */
    @Override
    public void onDone() {
        // Skipped if the user left before decoding finished, so no views of a destroyed activity
        // are touched.
        if (isDestroyed()) {
            return;
        }
        new AdController(new MultiTypeAdapter(this, 10), 22, this).c(this.loadedPages);
    }
}
