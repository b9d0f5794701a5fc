// Stand-in for the device's MediaStore images provider (authority "media") for JVM runs and tests, where Robolectric serves no media: lists the image files under one folder.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Register it for the "media" authority (Robolectric.buildContentProvider(FolderMediaStore.class)
 * .create("media")). The folder is {@link #folder}, else the system property "mediastore.folder",
 * else external storage; it is scanned, with its subfolders, on every query. Rows have _id,
 * _display_name, _data, _size, date_added (seconds, from the modification time) and mime_type;
 * the only selection understood is "mime_type=?". content://media/external/images/media/ID answers
 * with that file's row alone and opens the file read-only.
 */
public class FolderMediaStore extends ContentProvider {
    public static volatile File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File root() {
        if (folder != null) {
            return folder;
        }
        String property = System.getProperty("mediastore.folder");
        return property != null ? new File(property) : Environment.getExternalStorageDirectory();
    }

    private static void scan(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, out);
            } else if (mimeType(file) != null) {
                out.add(file);
            }
        }
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "tif":
            case "tiff":
                return "image/tiff";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "bmp":
            case "gif":
            case "webp":
                return "image/" + ext;
            default:
                return null;
        }
    }

    /** A stable id from the path. */
    private static long id(File file) {
        return file.getAbsolutePath().hashCode() & 0xffffffffL;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE};
        // Any other selection, and its selectionArgs, is ignored and every file is returned,
        // whereas MediaStore applies the whole SQL where clause.
        String mime = selection != null && selection.replace(" ", "").equals(MediaStore.Images.Media.MIME_TYPE + "=?")
                ? selectionArgs[0] : null;
        List<File> files = new ArrayList<>();
        scan(root(), files);
        String last = uri.getLastPathSegment();
        long item = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
        files.removeIf(f -> mime != null && !mime.equals(mimeType(f)) || item >= 0 && id(f) != item);
        Comparator<File> byDate = Comparator.comparingLong(File::lastModified);
        // Only the DESC suffix counts: files sort by modification time whatever column sortOrder
        // names, oldest first unless it ends in DESC; MediaStore sorts by the named columns.
        files.sort(sortOrder != null && sortOrder.toUpperCase(Locale.ROOT).endsWith("DESC") ? byDate.reversed() : byDate);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                row.add(value(file, column));
            }
        }
        return cursor;
    }

    private static Object value(File file, String column) {
        switch (column) {
            case MediaStore.Images.Media._ID:
                return id(file);
            case MediaStore.Images.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Images.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Images.Media.SIZE:
                return file.length();
            case MediaStore.Images.Media.DATE_ADDED:
                return file.lastModified() / 1000;
            case MediaStore.Images.Media.MIME_TYPE:
                return mimeType(file);
            default:
                return null;
        }
    }

    private static File find(Uri uri) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        List<File> files = new ArrayList<>();
        scan(root(), files);
        for (File file : files) {
            if (id(file) == id) {
                return file;
            }
        }
        throw new FileNotFoundException(String.valueOf(uri));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // mode is ignored, so asking for "w" still opens read-only, whereas MediaStore can open a
        // file for writing.
        return ParcelFileDescriptor.open(find(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeType(find(uri));
        } catch (FileNotFoundException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored and null is returned; MediaStore inserts a row and returns its content
        // URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
