/*
 * Ties one main-screen button to the single-file document picker and passes a new
 * MainActivityCallbacks on each click.
 */
package clicks;

import android.view.View;

import app.handlers.MainActivityCallbacks;

import picker.PickMode;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;

/**
 * The main screen's "Open" button (kind 4): opens the document picker for one file, which
 * MainActivityCallbacks hands to MainActivity.openFile.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Until filePicker is set, the click does nothing.
        if (activity.filePicker != null) {
            activity.filePicker.k(PickMode.SINGLE, new MainActivityCallbacks(activity));
        }
    }
}
