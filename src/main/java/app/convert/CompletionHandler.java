package app.convert;

import android.net.Uri;

import com.google.android.gms.internal.ads.ko1;

import app.ads.AdController;
import app.handlers.ViewerPageListener;
import app.tiff.ui.DeferredTask;
import app.tasks.TaskRunnable;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;

import androidx.documentfile.provider.DocumentFile;

import favourites.FavouriteStore;

import ui.PreviewCallback;

/**
 * Mode 0 starts the follow-up step after a page batch. Other modes dismiss the progress dialog and
 * act on the result held in ExportState.
 */
public final class CompletionHandler implements DoneCallback {
    public final Object first;
    public final Object second;
    public final int mode;

    public CompletionHandler(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDone() {
        int i = this.mode;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                DeferredTask task = (DeferredTask) obj2;

                // With a null DeferredTask, no follow-up job is started.
                if (task != null) {
                    com.bumptech.glide.m_2 pdfState = (com.bumptech.glide.m_2) obj;
                    BackgroundRunner.execute(new PdfFinishTask(2, task, (Uri) pdfState.b, pdfState.a), new ko1(task));
                }
                return;

            default:
                ExportState state = (ExportState) obj;
                AdController alertDialog = (AdController) state.loadingDialog;

                if (alertDialog != null) {
                    alertDialog.dismissDialog();
                }
                // The dialog is always dismissed first. Nothing else happens if refCallback or
                // state.output is null.
                PreviewCallback refCallback = (PreviewCallback) obj2;
                if (refCallback != null) {
                    boolean success = state.success;
                    Uri uri = (Uri) state.output;
                    if (uri != null) {
                        // On success with exists() true, the URI is added to history as type 1 and
                        // opened. On failure, TaskRunnable mode 24 runs with no completion hook.
                        if (success) {
                            ViewerPageListener viewerListener = (ViewerPageListener) refCallback.target;
                            DocumentFile document = DocumentFile.fromSingleUri(viewerListener.viewer.context, uri);
                            if (document.exists()) {
                                ImageViewerActivity viewerActivity = viewerListener.viewer;

                                String convertedUri = String.valueOf(uri);
                                viewerActivity.pdfHistoryEntry = FavouriteStore.add(viewerActivity.context, convertedUri, document.getName(), String.valueOf(document.length()), 1);
                                viewerActivity.loadImage(uri, 1);
                            }
                        } else {
                            BackgroundRunner.execute(new TaskRunnable(refCallback, uri, 24), null);
                        }
                    }
                }
                return;
        }
    }
}
