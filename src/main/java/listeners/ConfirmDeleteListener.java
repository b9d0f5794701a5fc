/*
 * Acts both as the dialog button and as the completion callback of the work it starts. onClick
 * queues the deletion with this as its callback, and onDone runs once the deletion has finished.
 */
package listeners;

import android.content.DialogInterface;

import app.convert.BackgroundRunner;
import app.convert.ConvertTask;
import app.convert.DoneCallback;
import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;
import app.handlers.MainMenuClickListener;

import java.util.ArrayList;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * Yes button of the delete prompt (kind 3). The selected converted files are deleted in the
 * background (ConvertTask mode 0); then the selection is cleared and the converted list reloaded.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener, DoneCallback {
    public final MainMenuClickListener owner;
    public final ArrayList files;

    public ConfirmDeleteListener(MainMenuClickListener owner, int kind, ArrayList files) {
        this.owner = owner;
        this.files = files;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The prompt closes before the background delete begins.
        dialog.dismiss();
        BackgroundRunner.execute(new ConvertTask(owner.mainActivity.appContext, 0, files), this);
    }

    @Override
    public final void onDone() {
        MainActivity activity = owner.mainActivity;
        // The shared selection may not exist yet, so reset runs only if it does.
        if (ImageListViewModel.convertedSelection != null) {
            ImageListViewModel.convertedSelection.reset();
        }
        // The reload passes null as its callback; nothing else runs after it here.
        BackgroundRunner.execute(new MediaLoader(activity.viewModel, activity.appContext, 0), null);
    }
}
