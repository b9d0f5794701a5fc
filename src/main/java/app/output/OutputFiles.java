/*
 * Creates the empty output file for a conversion, trying two places in order: a new document in
 * the saved document tree, then a numbered file in a public folder. A failure in the first place,
 * whether thrown or a null result, falls through to the second, and only a failure there returns
 * null. mimeType gives the document's MIME type for the same extension.
 */
package app.output;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.io.File;
import java.io.IOException;

/**
 * Where converted files go. The folder chosen in the convert dialog (a document tree saved by
 * app.tasks.OutputFolderResult under FOLDER_KEY) gets a new document there; without one, or when that fails, the
 * file goes to an app-named folder in the public Pictures (PDF: Documents) directory.
 */
public abstract class OutputFiles {
    public static final String FOLDER_KEY = "output_folder_uri";

    /**
     * Returns a new, empty output that openFileDescriptor(uri, "w") can write, named baseName +
     * extension, or with a number added when that name is taken; null when nothing can be created.
     */
    public static Uri createOutputUri(Context context, String baseName, String extension) {
        // The tree uri is read from the settings file named after the package; "" means no folder
        // was picked.
        String tree = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(FOLDER_KEY, "");
        if (!tree.isEmpty()) {
            try {
                Uri treeUri = Uri.parse(tree);
                Uri parent = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                // The documents provider itself makes the display name unique.
                Uri created = DocumentsContract.createDocument(context.getContentResolver(), parent, mimeType(extension), baseName + extension);
                if (created != null) {
                    return created;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only ".pdf" goes to Documents; every other extension, an unknown one included, goes to
        // Pictures.
        String type = ".pdf".equals(extension) ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_PICTURES;
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), context.getString(R.string.app_name));
        // The result of mkdirs is not checked: a folder that still does not exist makes
        // createNewFile throw, and the method then returns null.
        dir.mkdirs();
        try {
            File file = new File(dir, baseName + extension);
            // createNewFile returns false when the name already exists, so the loop moves on to
            // baseName_1, baseName_2 and so on. With page.png and page_1.png present, "page" and
            // ".png" give page_2.png.
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(dir, baseName + "_" + i + extension);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String mimeType(String extension) {
        switch (extension) {
            case ".png":
                return "image/png";
            case ".webp":
                return "image/webp";
            case ".bmp":
                return "image/bmp";
            case ".pdf":
                return "application/pdf";
            // Any extension not listed, ".jpg" included, maps to JPEG.
            default:
                return "image/jpeg";
        }
    }
}
