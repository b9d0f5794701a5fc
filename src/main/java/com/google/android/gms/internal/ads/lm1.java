/*
 * Callback adapter whose behaviour depends on the runtime type of a. Each interface method acts
 * only for the role it serves. onDone and onProgress silently ignore other targets. onSelected
 * casts without checking and throws ClassCastException unless a is an ImageViewerActivity.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import app.convert.BackgroundRunner;
import app.convert.DoneCallback;
import app.convert.ProgressCallback;
import app.convert.TiffConversionJob;
import app.dialogs.AppUtils;
import app.handlers.ViewerPageListener;
import app.pager.access.DispatchRunnable;
import app.tasks.TaskRunnable;

import imageexport.SelectionListener;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * App callback kept under this name by the shrinker; its role follows the type of a.
 * TiffConversionJob: the pages are done, the queue moves on (DoneCallback)
 * DispatchRunnable: progress of a viewer page conversion, shown in the viewer's loading dialog
 * ImageViewerActivity: the format picked in the convert dialog (SelectionListener)
 * AdController: the PDF password controller, read by clicks.DialogClickListener
 */
public final class lm1 implements DoneCallback, ProgressCallback, SelectionListener {
    public final Object a;

    public lm1(Object a) {
        this.a = a;
    }

    @Override
    public void onDone() {
        // Handing completion to the job's listener lets the conversion queue step to its next
        // item.
        if (a instanceof TiffConversionJob) {
            ((TiffConversionJob) a).listener.b();
        }
    }

    /**
     * Called on the converter's thread; TaskRunnable kind 26 sets the text on the main thread.
     */
    @Override
    public void onProgress(long percentProgress, long iterationsDone) {
        if (a instanceof DispatchRunnable) {
            ImageViewerActivity viewer = (ImageViewerActivity) ((DispatchRunnable) a).target;
            String message = viewer.getString(R.string.proccessing) + " " + percentProgress + "/" + iterationsDone;
            // Views may only be changed on the main thread, so the text is posted to the main
            // looper. For example, 40 and 100 give a message ending in " 40/100".
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, message, 26));
        }
    }

    /**
     * The convert dialog's format: PDF (4) goes through the save dialog, which asks for the file
     * name, quality and password; the other formats convert the current page in the background
     * (DispatchRunnable kind 8).
     */
    @Override
    public void onSelected(int position) {
        ImageViewerActivity viewer = (ImageViewerActivity) a;
        // Position 4 returns early, so no loading dialog is created for the PDF path.
        if (position == 4) {
            AppUtils.showSaveDialog(viewer, true, new ViewerPageListener(viewer));
            return;
        }
        // Every other position, including ones outside the listed formats, takes this branch and
        // is passed on unchanged as the format index.
        viewer.loadingDialog = AppUtils.createLoadingDialog(viewer, viewer.getString(R.string.proccessing));
        BackgroundRunner.execute(new DispatchRunnable(viewer, position, 8), null);
    }
}
