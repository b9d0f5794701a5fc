/*
 * Routes callbacks from a PDF viewer, the TIFF converter, an Observer and finished background jobs
 * to one target object. Each handler picks its behaviour from the target's runtime type and the
 * int mode fixed at construction. Observer updates enter through onChanged. showItems then draws
 * them into a ConvertedFragment (mode 4) or a TiffFilesFragment (every other mode). A password
 * error closes the PDFReader, converter progress becomes a broadcast, and onDone opens
 * ImageViewerActivity. Both fields are set once, and every handler casts target, so each caller
 * must pair its mode with the matching target type.
 */
package app.handlers;

import app.converted.ui.ConvertedListAdapter;
import app.converted.ui.TiffFilesAdapter;

import app.ads.AdController;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdToggleCallback;

import common.ImageDoneCallback;

import app.convert.DoneCallback;
import app.convert.TiffConversionJob;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import imagetools.PickerState;

import java.util.ArrayList;

import org.beyka.tiffbitmapfactory.IProgressListener;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import ui.permission.PermissionUtils;

import app.tiff.ui.ConvertedFragment;
import app.tiff.ui.FavouriteSync;
import app.tiff.ui.TiffFilesFragment;

import share.ShareUtils;

/**
 * Callback shared by several screens; the mode selects what it does.
 * mode 4: shows the loaded files in a ConvertedFragment
 * mode 6: broadcasts the progress of a TiffConversionJob
 */
public final class CallbackAdapter implements DoneCallback, OnErrorListener, Observer, IProgressListener {
    /**
     * Each method casts target to its own type: PDFReader, TiffFilesFragment, ConvertedFragment,
     * ImageDoneCallback, AdToggleCallback or TiffConversionJob. Any other type throws
     * ClassCastException. mode matters only in showItems and reportProgress.
     */
    public final int mode;
    public final Object target;

    public CallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /** Shares the document uri of the PDFReader target. */
    public void sharePdf() {
        // String.valueOf turns the uri into text, so a null fileUri reaches shareFile as the
        // string "null" instead of failing here.
        PDFReader reader = (PDFReader) target;
        ShareUtils.shareFile(reader.context, String.valueOf(reader.fileUri));
    }

    /**
     * Goes on after an interstitial closed or could not show: mode 3 shares the PDF, other modes
     * have nothing waiting.
     */
    public void proceed() {
        if (mode == 3) {
            sharePdf();
        }
    }

    /** Shows the loaded items: mode 4 in a ConvertedFragment, other modes in a TiffFilesFragment. */
    public void showItems(ArrayList items) {
        // A null list leaves the TiffFilesFragment untouched and returns at once.
        if (mode != 4) {
            if (items != null) {
                TiffFilesFragment f = (TiffFilesFragment) target;
                f.allFiles = items;
                ((LinearLayout) f.binding.f).setVisibility(View.GONE);
                TiffFilesAdapter a = f.adapter;
                // The first non-null list builds the adapter, hands it the fragment's listener and
                // attaches it with a LinearLayoutManager. Later lists reuse that adapter, swap its
                // items and redraw everything.
                if (a == null) {
                    f.requireHost();
                    f.adapter = new TiffFilesAdapter(items);
                    a = f.adapter;
                    a.listener = f.listener;
                    ((RecyclerView) f.binding.g).setAdapter(a);
                    f.requireHost();
                    ((RecyclerView) f.binding.g)
                            .setLayoutManager(new LinearLayoutManager(1));
                } else {
                    a.items = items;
                    a.notifyDataSetChanged();
                }
                // A list of size 0 shows the TextView; size 1 or more hides it.
                if (items.size() < 1) {
                    ((TextView) f.binding.d).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) f.binding.d).setVisibility(View.GONE);
                }
                // When neither READ_EXTERNAL_STORAGE nor READ_MEDIA_IMAGES is granted, the
                // TextView is hidden again and overrides the empty-list choice above. If either
                // permission is granted, the earlier choice stands.
                if (!PermissionUtils.areAllGranted("android.permission.READ_EXTERNAL_STORAGE")
                        && !PermissionUtils.areAllGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ((TextView) f.binding.d).setVisibility(View.GONE);
                }
            }
            return;
        }
        // The progress bar becomes INVISIBLE before the null check, so it stops showing even when
        // items is null. A non-null list then sets it to GONE.
        ConvertedFragment f = (ConvertedFragment) target;
        ((ProgressBar) f.binding.progressBar).setVisibility(View.INVISIBLE);
        if (items != null) {
            f.items = items;
            ((ProgressBar) f.binding.progressBar).setVisibility(View.GONE);
            ((TextView) f.binding.emptyText).setVisibility(View.GONE);
            ((RecyclerView) f.binding.recyclerView).setVisibility(View.VISIBLE);
            ConvertedListAdapter a = f.adapter;
            // The first list creates the adapter on an empty backing list, then fills it through
            // setItems and wires the item callback and layout. Later lists only call setItems and
            // notifyDataSetChanged.
            if (a == null) {
                f.adapter = new ConvertedListAdapter(f.requireHost(), new ArrayList(), 0);
                f.adapter.setItems(items);
                f.adapter.host = f.itemCallback;
                f.requireHost();
                ((RecyclerView) f.binding.recyclerView)
                        .setLayoutManager(new LinearLayoutManager(1));
                ((RecyclerView) f.binding.recyclerView).setAdapter(f.adapter);
            } else {
                a.setItems(f.items);
                f.adapter.notifyDataSetChanged();
                // While the fragment is refreshing, FavouriteSync is posted to the RecyclerView's
                // message queue, so it runs after this update has returned.
                if (f.refreshing) {
                    ((RecyclerView) f.binding.recyclerView).post(new FavouriteSync(f, 0));
                }
            }
            // Only the empty case touches emptyText again. A non-empty list leaves it GONE from
            // above.
            if (items.size() <= 0) {
                ((TextView) f.binding.emptyText).setVisibility(View.VISIBLE);
            }
        }
    }

    // ── DoneCallback ────────────────────────────────────────────────────────────

    @Override
    public void onDone() {
        // target must be an ImageDoneCallback whose activity is a MainActivity. If that activity
        // is destroyed, nothing happens. Otherwise a showing processing dialog is dismissed, the
        // shared PickerState start page is set to 0, and ImageViewerActivity is started.
        ImageDoneCallback callback = (ImageDoneCallback) target;
        if (!((MainActivity) callback.activity).activity.isDestroyed()) {
            if (((MainActivity) callback.activity).processingDialog != null) {
                if (((MainActivity) callback.activity).processingDialog.isDialogShowing()) {
                    ((MainActivity) callback.activity).processingDialog.dismissDialog();
                }
            }
            PickerState.getInstance().startPage = 0;
            Intent viewerIntent = new Intent(
                    ((MainActivity) callback.activity).appContext, ImageViewerActivity.class);
            ((MainActivity) callback.activity).startActivity(viewerIntent);
        }
    }

    // ── OnErrorListener ─────────────────────────────────────────────────────────

    @Override
    public void onError(Throwable error) {
        // Only errors whose message contains "Password", case-sensitive, are handled: a toast is
        // shown and the reader closes. Any other error is ignored. The target chain must be
        // AdToggleCallback, then AdController, then a PDFReader in second.
        if (error.getMessage() != null && error.getMessage().contains("Password")) {
            AdToggleCallback eh = (AdToggleCallback) target;
            Toast.makeText((PDFReader) ((AdController) eh.owner).second,
                    ((PDFReader) ((AdController) eh.owner).second).getString(R.string.incorrect_password),
                    Toast.LENGTH_SHORT).show();
            ((PDFReader) ((AdController) eh.owner).second).finish();
        }
    }

    // ── IProgressListener ───────────────────────────────────────────────────────

    @Override
    public void reportProgress(long current, long total) {
        // Only mode 6 reports progress. It sends a "converting_progress" broadcast with
        // current_size and total_size as longs, for example 512 and 2048, through the job's
        // context. Every other mode, including the mode 7 used for previews, drops the values.
        if (mode == 6) {
            TiffConversionJob job = (TiffConversionJob) target;
            Intent intent = new Intent("converting_progress");
            intent.putExtra("total_size", total);
            intent.putExtra("current_size", current);
            job.context.sendBroadcast(intent);
        }
    }

    @Override
    public void onChanged(Object data) {
        // Both branches call showItems, which reads mode itself to choose the fragment type. data
        // must be an ArrayList or null; anything else throws ClassCastException.
        switch (mode) {
            case 4: showItems((ArrayList) data); break;
            default: showItems((ArrayList) data); break;
        }
    }
}
