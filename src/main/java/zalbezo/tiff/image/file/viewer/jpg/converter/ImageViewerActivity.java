/*
 * Shows the pages PickerState holds in a ViewPager2 and drives the page actions. onCreate binds
 * the pager, the page counter and the tip. It sends convert and preview to ViewerClickListener and
 * the other buttons to this activity's onClick. Details and print open a loading dialog and run a
 * HighQualityPreviewTask, with a PrintTask to finish on completion. Save goes through the save
 * dialog to ViewerPageListener. Results come back through loadImage, which needs the matching
 * history entry field set first. Leaving the screen queues one more task.
 */
package zalbezo.tiff.image.file.viewer.jpg.converter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.c4_2;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdController;
import app.convert.BackgroundRunner;
import app.converted.ui.ImageSliderAdapter;
import app.dialogs.AppUtils;
import app.handlers.HighQualityPreviewTask;
import app.handlers.PrintTask;
import app.handlers.ViewerClickListener;
import app.handlers.ViewerPageListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.documentfile.provider.DocumentFile;

import imagetools.PickerState;

import java.util.ArrayList;

import model.PickerCallback;

/**
 * Pages of a TIFF (PickerState.items, opened at PickerState.count) in a pager, with the file name
 * as title and the page number. Buttons: convert the page, high quality preview, details, print
 * and save as PDF.
 */
public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * activity and context both hold this activity and are set in onCreate.
     */
    public ImageViewerActivity activity;
    public ImageViewerActivity context;
    /**
     * The same list object as PickerState.items, not a copy; the adapter and the page counter both
     * read it.
     */
    public ArrayList pages;
    public Binding binding;
    public String[] imageInfo;
    public Bitmap bitmap;
    /**
     * These are the history entries of the last page saved as an image and as a PDF; loadImage
     * forwards the one that matches the view type.
     */
    public String imageHistoryEntry;
    public String pdfHistoryEntry;
    /**
     * Set by onClick before a details or print task starts; PreviewCallback checks it for null and
     * for showing before dismissing it.
     */
    public AdController loadingDialog;
    public c4_2 folderPicker;

    /**
     * Views of activity_image_viewer.
     */
    public static final class Binding {
        public final ViewPager2 viewPager;
        public final TextView pageNumber;
        public final View hqTip;

        public Binding(ViewPager2 viewPager, TextView pageNumber, View hqTip) {
            this.viewPager = viewPager;
            this.pageNumber = pageNumber;
            this.hqTip = hqTip;
        }
    }

    /**
     * Keeps the page number in step with the pager.
     */
    public static final class PageNumberCallback extends ViewPager2.OnPageChangeCallback {
        public final ImageViewerActivity viewer;

        public PageNumberCallback(ImageViewerActivity viewer) {
            this.viewer = viewer;
        }

        @Override
        public void onPageSelected(int position) {
            viewer.showPageNumber(position);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_viewer);
        this.activity = this;
        this.context = this;
        this.binding = new Binding((ViewPager2) findViewById(R.id.view_pager),
                (TextView) findViewById(R.id.page_number), findViewById(R.id.hq_tip));
        // The folder picker of the convert dialog must exist before the screen starts.
        this.folderPicker = new c4_2(this);
        this.pages = PickerState.getInstance().items;
        this.binding.viewPager.setAdapter(new ImageSliderAdapter(this, this.pages));
        // startPage must fall inside the list; 0 and out-of-range values leave the pager on its
        // first page, so startPage 5 with 3 pages shows page 1.
        int current = PickerState.getInstance().startPage;
        if (current > 0 && current < this.pages.size()) {
            this.binding.viewPager.setCurrentItem(current, false);
        }
        // The counter is set from the pager's current item before the callback registers, so it is
        // right from the start, for example "3 / 10" when startPage is 2.
        showPageNumber(this.binding.viewPager.getCurrentItem());
        this.binding.viewPager.registerOnPageChangeCallback(new PageNumberCallback(this));
        // The title is read from the first page's uri; with an empty list get(0) is never reached
        // and the default title stays.
        if (!this.pages.isEmpty()) {
            DocumentFile document = DocumentFile.fromSingleUri(this, Uri.parse(((PickerCallback) this.pages.get(0)).uri));
            if (document.exists()) {
                setTitle(document.getName());
            }
        }
        // The tip shows until it is closed once.
        if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("high_quality_preview", true)) {
            this.binding.hqTip.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.hq_tip_close).setOnClickListener(this);
        findViewById(R.id.viewer_convert).setOnClickListener(new ViewerClickListener(this, 0));
        findViewById(R.id.viewer_hq).setOnClickListener(new ViewerClickListener(this, 1));
        findViewById(R.id.viewer_details).setOnClickListener(this);
        findViewById(R.id.viewer_print).setOnClickListener(this);
        findViewById(R.id.viewer_save).setOnClickListener(this);
    }

    /**
     * Shows "n / total" for the page at index position.
     */
    public void showPageNumber(int position) {
        // For example, position 0 of 12 pages shows "1 / 12".
        this.binding.pageNumber.setText((position + 1) + " / " + this.pages.size());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.hq_tip_close) {
            this.binding.hqTip.setVisibility(View.GONE);
            // The tip is hidden first, then its dismissal is reported to ViewerPageListener with
            // the close button as the view.
            new ViewerPageListener(this).onDismiss(view);
        } else if (id == R.id.viewer_details) {
            // Kept in loadingDialog so the finishing task or PreviewCallback can close it.
            this.loadingDialog = AppUtils.createLoadingDialog(this, getString(R.string.proccessing));
            // HighQualityPreviewTask mode 0 runs on the worker and PrintTask mode 0 runs on
            // completion; print uses modes 3 and 1 instead.
            BackgroundRunner.execute(new HighQualityPreviewTask(this, 0), new PrintTask(this, 0));
        } else if (id == R.id.viewer_print) {
            this.loadingDialog = AppUtils.createLoadingDialog(this, getString(R.string.proccessing));
            BackgroundRunner.execute(new HighQualityPreviewTask(this, 3), new PrintTask(this, 1));
        } else if (id == R.id.viewer_save) {
            AppUtils.showSaveDialog(this, true, new ViewerPageListener(this));
        }
    }

    /**
     * Opens a file made from a page: viewType 1 is a PDF (PDFReader), 0 an image
     * (ConvertedTIFFResult). Its history entry goes along as "pref_string".
     */
    public void loadImage(Uri uri, int viewType) {
        Intent intent;
        // Any viewType other than 1 takes the image branch; the matching entry field must be set
        // before the call, or null goes along as pref_string.
        if (viewType == 1) {
            intent = new Intent(this, PDFReader.class);
            intent.putExtra("from_uri", true);
            intent.putExtra("pref_string", this.pdfHistoryEntry);
        } else {
            intent = new Intent(this, ConvertedTIFFResult.class);
            intent.putExtra("pref_string", this.imageHistoryEntry);
        }
        intent.putExtra("file_uri", uri);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The high quality previews are not kept.
        BackgroundRunner.execute(new HighQualityPreviewTask(this, 2), null);
        super.onDestroy();
    }
}
