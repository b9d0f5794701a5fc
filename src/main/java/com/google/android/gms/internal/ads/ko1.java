/*
 * Routes callbacks to whichever screen or service was passed as target: loading visibility for the
 * TIFF list, history filtering for the converted list, page display for a PDF reloaded with a
 * password, and queue advancement for conversions. Each method casts target to the type it
 * expects, so a method called for another role throws ClassCastException. b() is the shared queue
 * step. It makes the next TiffConversionJob with this same instance as its listener, so each
 * finished item re-enters b() until the queue ends.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ads.AdController;
import app.ads.AdToggleCallback;
import app.codec.MultiTypeAdapter;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import app.converted.ui.ConvertedListAdapter;
import app.handlers.SearchQueryListener;
import app.picker.ConvertedEntry;
import app.tiff.ui.ConvertedFragment;
import app.tiff.ui.TiffFilesFragment;

import android.app.Service;

import app.convert.BackgroundRunner;
import app.convert.DoneCallback;
import app.convert.TiffConversionJob;
import app.tiff.ui.DeferredTask;

import java.util.ArrayList;

import tasks.ConversionTask;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;
import zalbezo.tiff.image.file.viewer.jpg.converter.services.ConversionService;

/**
 * One class in several roles, chosen by the type of target. For a TiffFilesFragment it observes
 * loadingState and shows the "finding files" layout while loading; for a ConvertedFragment it is
 * the search listener that filters the history by name.
 */
public final class ko1 implements Observer, SearchQueryListener, OnPageChangeListener, DoneCallback {
    public final Object target;

    public ko1(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any value other than Boolean.TRUE, null included, hides the layout.
        TiffFilesFragment fragment = (TiffFilesFragment) target;
        ((LinearLayout) fragment.binding.f).setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the history entries whose name contains the query, ignoring case; an empty query
     * shows them all.
     */
    @Override
    public final void onQueryChanged(String query) {
        ConvertedFragment fragment = (ConvertedFragment) target;
        ConvertedListAdapter adapter = fragment.adapter;
        // Without an adapter there is nothing to update, so the query is ignored.
        if (adapter == null) {
            return;
        }
        // A null query becomes the empty string, which every name contains. For example, "SCAN"
        // lowers to "scan" and matches "scan_01.pdf".
        String needle = query == null ? "" : query.toLowerCase();
        ArrayList matches = new ArrayList();
        for (Object next : fragment.items) {
            String name = ((ConvertedEntry) next).name;
            // Entries with a null name never match, not even the empty query.
            if (name != null && name.toLowerCase().contains(needle)) {
                matches.add(next);
            }
        }
        // The filtered list replaces the adapter's items, while fragment.items stays whole. A
        // later, shorter query therefore filters the full history again.
        adapter.setItems(matches);
        adapter.notifyDataSetChanged();
    }

    /**
     * Page listener of a PDF reloaded with a password (target AdToggleCallback, whose owner
     * AdController holds the PDFReader): shows the page like the reader's own listener.
     */
    @Override
    public final void onPageChanged(int page, int pageCount) {
        new MultiTypeAdapter(((AdController) ((AdToggleCallback) target).owner).second, 6).onPageChanged(page, pageCount);
    }

    /**
     * The current conversion item is done. For a ConversionService the queue moves on: the next
     * item starts, with the "converting" broadcast and the notification updated; after the last
     * item, or once cancelled, the "finished_conversion" broadcast goes out and the service stops.
     * For a DeferredTask (the PDF job's holder) the job's own queue moves on.
     */
    public final void b() {
        if (target instanceof DeferredTask) {
            ((TiffConversionJob) ((DeferredTask) target).target).listener.b();
            return;
        }
        ConversionService service = (ConversionService) target;
        // The index moves first, so the bounds check and the next task both refer to the item
        // after the finished one. For example, with 3 tasks, finishing index 2 makes it 3, which
        // is not below 3, so the service stops.
        service.currentIndex++;
        // The static cancelled flag, set by the stop receiver, ends the queue here at the next
        // item boundary, just as reaching the end of the list does.
        if (ConversionService.cancelled || service.currentIndex >= service.tasks.size()) {
            // running guards the finished broadcast so it goes out once, even if the stop receiver
            // in a0_2 already sent it and cleared the flag.
            if (ConversionService.running) {
                ConversionService.running = false;
                service.sendFinishedBroadcast(service.currentIndex);
            }
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            service.stopSelf();
            return;
        }
        // Passing this as the job's listener makes the job's completion call b() again for the
        // following item.
        service.converter = new TiffConversionJob(service, service.tasks.get(service.currentIndex),
                service.pdfPassword, service.pdfQuality, service.pdfName, this);
        BackgroundRunner.execute(new ConversionTask(service, 14), null);
        service.sendProgressBroadcast();
        // The count shown is 1-based. Finishing the first of 4 sets currentIndex to 1, and the
        // text ends in (2/4).
        service.notificationBuilder.setContentText(service.getText(R.string.converting_image) + " (" + (service.currentIndex + 1) + "/" + service.tasks.size() + ")");
        // notify with the same foregroundId updates the existing foreground notification rather
        // than posting a second one.
        if (service.notificationManager != null) {
            service.notificationManager.notify(service.foregroundId, service.notificationBuilder.build());
        }
        service.converter.start();
    }

    /** The PDF job's finishing step is done (target is its DeferredTask). */
    @Override
    public final void onDone() {
        b();
    }
}
