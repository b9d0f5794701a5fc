/*
 * Handles the reader's delete prompt in two separate steps: the click starts FileDeleter with this
 * object as its completion callback, and onDone later clears the history entry and closes the
 * reader. The reader must still be usable when onDone arrives, since both its context and finish
 * are used there.
 */
package app.handlers;

import android.content.DialogInterface;
import android.net.Uri;

import app.convert.DoneCallback;

import favourites.FavouriteStore;

import storage.FileDeleter;

import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;

/**
 * Buttons of the delete prompt of PDFReader.
 * mode 0: delete the document and its history entry, then close the reader
 * other: dismiss the dialog
 */
public final class DeleteDialogListener implements DialogInterface.OnClickListener, DoneCallback {
    public final int mode;
    public final PDFReader reader;

    public DeleteDialogListener(PDFReader reader, int mode) {
        this.mode = mode;
        this.reader = reader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            // A document opened by path has no uri, so the uri of its file is used.
            Uri uri = reader.fileUri != null ? reader.fileUri : Uri.fromFile(reader.localFile);
            FileDeleter.delete(reader.context, uri, this);
        }
        // The dialog is dismissed in every mode, right after the delete is started rather than
        // once it finishes.
        dialog.dismiss();
    }

    /**
     * Runs on the main thread once the file is deleted.
     */
    @Override
    public void onDone() {
        // A document without prefString has no history entry, so only the reader is closed.
        if (reader.prefString != null) {
            FavouriteStore.remove(reader.context, reader.prefString);
        }
        reader.finish();
    }
}
