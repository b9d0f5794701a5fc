/*
 * Handles dialog buttons for ConvertedTIFFResult. Modes 0 and 1 are created by
 * ResultActionClickListener as the yes and no buttons of its delete prompt.
 */
package app.handlers;

import android.content.DialogInterface;

import app.codec.MultiTypeAdapter;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;

import storage.FileDeleter;

/**
 * Dialog buttons of ConvertedTIFFResult.
 * mode 0: delete the file
 * mode 1: dismiss the dialog
 * other: finish the activity
 */
public final class ResultDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ConvertedTIFFResult activity;

    public ResultDialogClickListener(ConvertedTIFFResult activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // The delete result goes to a MultiTypeAdapter mode 2 that wraps this listener.
                // The dialog itself is not dismissed here.
                FileDeleter.delete(activity.context, activity.uri, new MultiTypeAdapter(this, 2));
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
