/*
 * Routes the outcome of a viewer's background page job by kind. onResult reacts only for kind 28
 * and posts either the preview opener or this object's own run to the main looper. onComplete
 * forwards a finished task's state to the CompletionSource that TaskRunnable carries. target is
 * cast to the owner that the kind implies, so a kind paired with the wrong target fails with
 * ClassCastException.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.handlers.HighQualityPreviewTask;
import app.tasks.TaskRunnable;

import async.CompletionListener;
import async.CompletionSource;
import async.PendingTask;
import async.PendingTaskImpl;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Outcome of a page job of ImageViewerActivity, reported from the worker thread.
 * kind 27: the page save of ViewerPageListener; CompletionHandler acts on its outcome, so onResult
 * has nothing to do
 * kind 28: the high quality preview of HighQualityPreviewTask; a path opens HighQualityPreview
 * (TaskRunnable kind 25), a failure closes the loading dialog and shows "failed"
 * kind 25: TaskRunnable kind 21; the finished task's outcome completes its CompletionSource
 */
public final class PreviewCallback implements Runnable, CompletionListener {
    public final Object target;
    public final int kind;

    public PreviewCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResult(String path, boolean ok) {
        // Kinds 27 and 25 ignore results here; kind 25 is handled through onComplete instead.
        if (kind != 28) {
            return;
        }
        // Dialogs and activities are touched on the main thread only.
        Handler handler = new Handler(Looper.getMainLooper());
        if (ok) {
            // On success the path travels in a TaskRunnable of kind 25, which opens
            // HighQualityPreview.
            handler.post(new TaskRunnable(this, path, 25));
        } else {
            handler.post(this);
        }
    }

    /**
     * The failure of kind 28, on the main thread.
     */
    @Override
    public void run() {
        ImageViewerActivity viewer = ((HighQualityPreviewTask) target).viewer;
        // The activity may have closed while the job ran; in that case no dialog or toast is
        // touched.
        if (viewer.isDestroyed()) {
            return;
        }
        if (viewer.loadingDialog != null && viewer.loadingDialog.isDialogShowing()) {
            viewer.loadingDialog.dismissDialog();
        }
        Toast.makeText(viewer, viewer.getText(R.string.failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Kind 25: the outcome of the task that TaskRunnable kind 21 started goes to its
     * CompletionSource.
     */
    @Override
    public void onComplete(PendingTask task) {
        PendingTaskImpl source = ((CompletionSource) ((TaskRunnable) target).argument).task;
        // Cancellation is checked first and the exception second, so a canceled task never
        // forwards its exception or its result.
        if (((PendingTaskImpl) task).canceled) {
            source.setCanceled();
        } else if (task.getException() != null) {
            source.setException(task.getException());
        } else {
            source.setResult(task.getResult());
        }
    }
}
