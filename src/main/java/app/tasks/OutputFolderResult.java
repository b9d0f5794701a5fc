/*
 * Handles the folder picker's result in a fixed order: keep access to the tree, derive a short
 * name from its document id, save both values, then update the two dialog labels. A failed
 * permission grant is only logged, and the folder is still saved.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;

import app.convert.IntentCallback;
import app.output.OutputFiles;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Result of the output-folder picker (c4_2.m). A returned document tree is kept with a persistable
 * permission and saved as the output folder (OutputFiles.FOLDER_KEY, and its shown name under
 * "folder_name"); the convert dialog's folder label then shows that name and its button the update
 * text. A cancelled pick (no data) changes nothing.
 */
public final class OutputFolderResult implements IntentCallback {
    public final Context context;
    public final TextView folderLabel;
    public final TextView buttonLabel;

    public OutputFolderResult(Context context, TextView folderLabel, TextView buttonLabel, int kind) {
        this.context = context;
        this.folderLabel = folderLabel;
        this.buttonLabel = buttonLabel;
    }

    @Override
    public final void onIntent(Intent data) {
        Uri tree = data == null ? null : data.getData();
        if (tree == null) {
            return;
        }
        try {
            // The persisted grant keeps read and write access to the tree after this result is
            // gone, which OutputFiles needs later to create documents there.
            context.getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // A tree document id reads "<volume>:<path>", e.g. "primary:Pictures/Converted"; the path
        // part is what the label shows, or the whole id for a volume's root.
        String documentId = DocumentsContract.getTreeDocumentId(tree);
        // With no colon, indexOf gives -1 and the whole id is kept; a root id such as "primary:"
        // leaves an empty path, which the next check replaces with the whole id.
        String name = documentId.substring(documentId.indexOf(':') + 1);
        if (name.isEmpty()) {
            name = documentId;
        }
        // apply writes to disk in the background, but the new values can be read at once through
        // the same preferences.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString(OutputFiles.FOLDER_KEY, tree.toString())
                .putString("folder_name", name)
                .apply();
        folderLabel.setText(name);
        buttonLabel.setText(context.getText(R.string.update));
    }
}
