/*
 * Tries three sources in order, the cheapest first and the content query last, and returns the
 * first path found.
 */
package files;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

/**
 * Turns a picked Uri into a file system path where one can be known.
 */
public abstract class UriPaths {

    /**
     * file:// gives its path, a primary external-storage document its place under the external
     * storage directory, and any other content Uri its "_data" column. Returns null when none of
     * these give a path.
     */
    public static String resolvePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no lookup is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())
                && DocumentsContract.isDocumentUri(activity, uri)) {
            // Document ids look like "primary:Pictures/scan.tif".
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            // Only the primary volume is mapped. Document ids of other volumes fall through to the
            // "_data" query below.
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
        }
        // try-with-resources closes the cursor even on the early return. A negative column index
        // means the provider has no "_data" column.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                if (column >= 0) {
                    return cursor.getString(column);
                }
            }
        } catch (Exception e) {
            // Any failure of the query, such as a provider refusing the projection, is logged and
            // ends in null.
            e.printStackTrace();
        }
        return null;
    }
}
