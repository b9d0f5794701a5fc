/*
 * Implements several callback interfaces, so one object can be handed to the viewer, conversion,
 * PDF and accessibility code. The constructor's kind decides which method does anything and how
 * target is cast. Most methods test kind, or the target's type, and return early otherwise, so a
 * call meant for another role does nothing. perform and showMessage act without testing kind, so
 * they must only be reached for kinds 8 and 4.
 */
package app.codec;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdController;
import app.convert.DoneCallback;
import app.convert.IntentCallback;
import app.convert.ProgressCallback;
import app.convert.TiffConversionJob;
import app.handlers.ResultDialogClickListener;
import app.tasks.TaskRunnable;
import app.tiff.ui.ConversionProgressCallbacks;
import app.tiff.ui.ImportCallbacks;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import favourites.FavouriteStore;

import imageexport.SelectionListener;

import imagetools.PickerState;

import org.beyka.tiffbitmapfactory.IProgressListener;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;
import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;

/**
 * Callback whose role is chosen by kind; target is what that role acts on.
 * 0: holds a ValueHolder (AdController kind 16)
 * 2: ResultDialogClickListener; once the file is deleted, drops its history entry and closes the
 *    result screen
 * 3: HighQualityPreviewTask; only held as the target of its progress listener
 * 4: DispatchRunnable; showMessage hands the converted page to TaskRunnable kind 27
 * 5: AdController kind 23; once the single page is decoded, opens it in ImageViewerActivity
 * 6: PDFReader; the shown page goes to the action bar's subtitle as "page / count"
 * 7: ConvertedFragment; host of the converted list adapter
 * 8: ConverterFragment (finished_conversion) or PagerAccessibilityHelper (page back)
 * 9: ImportCallbacks; the picked conversion format
 * 10: ActivityTiffImages; host of the page grid adapter
 * 11: TiffConversionJob; the job is done, the queue moves on
 * 12: lm1; conversion progress of a viewer page
 */
public final class MultiTypeAdapter implements DoneCallback, IProgressListener, SelectionListener, OnPageChangeListener, AccessibilityViewCommand, IntentCallback {
    public final Object target;
    public final int kind;

    public MultiTypeAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        switch (kind) {
            case 2: {
                // The result screen's activity is reached through the dialog listener held as
                // target.
                ConvertedTIFFResult result = ((ResultDialogClickListener) target).activity;
                // Without a stored preference key there is no history entry to drop, but the
                // screen still closes.
                if (result.prefString != null) {
                    FavouriteStore.remove(result.context, result.prefString);
                }
                result.finish();
                return;
            }
            case 5: {
                // Two AdController hops: target's second is another AdController, whose second is
                // the MainActivity. Any other chain makes this cast fail.
                MainActivity activity = (MainActivity) ((AdController) ((AdController) target).second).second;
                // Nothing is dismissed or started once the activity is destroyed.
                if (activity.isDestroyed()) {
                    return;
                }
                // The processing dialog is dismissed before the viewer opens, so it is not left
                // showing over the stopped activity.
                if (activity.processingDialog != null && activity.processingDialog.isDialogShowing()) {
                    activity.processingDialog.dismissDialog();
                }
                // The viewer opens on the first page, index 0, whatever page was viewed last.
                PickerState.getInstance().startPage = 0;
                activity.startActivity(new Intent(activity, ImageViewerActivity.class));
                return;
            }
            case 11:
                ((TiffConversionJob) target).listener.b();
                return;
            default:
                return;
        }
    }

    /** Kind 8 on PagerAccessibilityHelper: the accessibility page-back action. */
    @Override
    public boolean perform(android.view.View view, android.os.Bundle arguments) {
        androidx.viewpager2.widget.ViewPager2 pager = ((app.pager.access.PagerAccessibilityHelper) target).viewPager;
        // When swiping is turned off the action is ignored but still reported as handled.
        if (pager.mUserInputEnabled) {
            // ViewPager2 clamps the index, so a request for -1 from page 0 stays on page 0.
            pager.setCurrentItemInternal(pager.getCurrentItem() - 1, true);
        }
        return true;
    }

    /**
     * Kind 4: called from the worker with the converted page's uri, or "" and false on failure.
     */
    public void showMessage(String path, boolean ok) {
        // The worker cannot touch views, so TaskRunnable kind 27 runs on the main thread with this
        // adapter and the path, which is "" after a failure.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, path, 27));
    }

    @Override
    public void reportProgress(long processed, long total) {
        // Progress is forwarded only when the target also implements ProgressCallback; otherwise
        // it is dropped.
        if (kind == 12 && target instanceof ProgressCallback) {
            ((ProgressCallback) target).onProgress(processed, total);
        }
    }

    @Override
    public void onSelected(int position) {
        if (kind == 9) {
            // Each selection builds a new ConversionProgressCallbacks for the import's fragment
            // and passes the position on.
            new ConversionProgressCallbacks(((ImportCallbacks) target).fragment).onSelected(position);
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        if (kind == 6) {
            ActionBar actionBar = ((PDFReader) target).getActionBar();
            if (actionBar != null) {
                // page is zero-based, so the first of 12 pages shows as "1 / 12".
                actionBar.setSubtitle((page + 1) + " / " + pageCount);
            }
        }
    }

    /**
     * Kind 8 on a ConverterFragment: "finished_conversion". The progress views give way to the
     * select prompt and the converted message is shown.
     */
    @Override
    public void onIntent(android.content.Intent intent) {
        if (kind != 8 || !(target instanceof app.tiff.ui.ConverterFragment)) {
            return;
        }
        app.tiff.ui.ConverterFragment fragment = (app.tiff.ui.ConverterFragment) target;
        // binding is null once the fragment's view is gone; then only the toast can still be
        // shown.
        if (fragment.binding != null) {
            fragment.binding.convertingProgressLayout.setVisibility(android.view.View.GONE);
            fragment.binding.select.setVisibility(android.view.View.VISIBLE);
            fragment.binding.noSelectedImage.setVisibility(android.view.View.VISIBLE);
        }
        String message = intent == null ? null : intent.getStringExtra("converted_message");
        // A missing extra, or a detached fragment with no context, skips the toast.
        if (message != null && fragment.getContext() != null) {
            android.widget.Toast.makeText(fragment.getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
