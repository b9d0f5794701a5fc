// Stand-in for androidx.documentfile.provider.DocumentFile (single document): a file:// Uri reads its File, a
// content:// Uri its OpenableColumns.
package androidx.documentfile.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;

public class DocumentFile {
    public final Context context;
    public final Uri uri;
    public final File file;

    private DocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        this.file = "file".equalsIgnoreCase(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    private DocumentFile(File file) {
        this.context = null;
        this.uri = Uri.fromFile(file);
        this.file = file;
    }

    public static DocumentFile fromSingleUri(Context context, Uri uri) {
        return new DocumentFile(context, uri);
    }

    public static DocumentFile fromFile(File file) {
        return new DocumentFile(file);
    }

    /** In ms, 0 when unknown. */
    public long lastModified() {
        if (file != null) {
            return file.lastModified();
        }
        try (Cursor cursor = query(DocumentsContract.Document.COLUMN_LAST_MODIFIED)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    public boolean delete() {
        if (file != null) {
            return file.delete();
        }
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    public Uri getUri() {
        return uri;
    }

    public boolean exists() {
        if (file != null) {
            return file.exists();
        }
        // Existence is judged by the display-name column here; the library queries the document-id
        // column instead.
        try (Cursor cursor = query(OpenableColumns.DISPLAY_NAME)) {
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        }
    }

    public String getName() {
        if (file != null) {
            return file.getName();
        }
        try (Cursor cursor = query(OpenableColumns.DISPLAY_NAME)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Size in bytes, 0 when unknown. */
    public long length() {
        if (file != null) {
            return file.length();
        }
        try (Cursor cursor = query(OpenableColumns.SIZE)) {
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private Cursor query(String column) {
        return context.getContentResolver().query(uri, new String[]{column}, null, null, null);
    }
}
