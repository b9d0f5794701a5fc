// Stand-in for androidx DocumentFile (single document, the G1 names): a file:// Uri reads its File, a content:// Uri
// its OpenableColumns.
package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;

public class DocumentEntry {
    public final Context context;
    public final Uri uri;
    public final File file;

    public DocumentEntry(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        this.file = "file".equalsIgnoreCase(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    /** DocumentFile.fromFile. */
    public DocumentEntry(File file) {
        this.context = null;
        this.uri = Uri.fromFile(file);
        this.file = file;
    }

    /** fromSingleUri under its other names. */
    public static DocumentEntry resolve(Context context, Uri uri) {
        return documentFromUri(context, uri);
    }

    public static DocumentEntry fromUri(Context context, Uri uri) {
        return documentFromUri(context, uri);
    }

    public static DocumentEntry forUri(Context context, Uri uri) {
        return documentFromUri(context, uri);
    }

    /** DocumentFile.fromSingleUri. */
    public static DocumentEntry documentFromUri(Context context, Uri uri) {
        return new DocumentEntry(context, uri);
    }

    /** k0.g_2.i: fromSingleUri under its short name. */
    public static DocumentEntry i(Context context, Uri uri) {
        return documentFromUri(context, uri);
    }

    /** u0.b_2's short names: h exists, q getName, t length. */
    public boolean h() {
        return exists();
    }

    public String q() {
        return getName();
    }

    public long t() {
        return length();
    }

    /** k0.g_2.l: getUri. */
    public Uri l() {
        return uri;
    }

    /** u0.b_2.p: delete. */
    public boolean p() {
        return delete();
    }

    public boolean isValid() {
        return exists();
    }

    public long getSize() {
        return length();
    }

    /** lastModified in ms, 0 when unknown. */
    public long getDateModified() {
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
