/*
 * Loads data into an ImageListViewModel when run, choosing the work by mode. Mode 0 reads the
 * stored favourite entries in reversed order, records their total count in shared preferences,
 * keeps entries whose document still exists, deletes those that are gone from the store, and hands
 * the kept list to convertedEntries. Any other mode queries MediaStore for TIFF images, newest
 * first, on API levels above 28, builds one ImageItem per row, pauses 300 ms, passes FALSE to
 * loadingState and then the list to imageList. Each result holder is recreated first if it is
 * null.
 */
package app.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;

import androidx.lifecycle.d0_2;

import androidx.documentfile.provider.DocumentFile;

import favourites.FavouriteStore;

import imagetools.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.picker.ConvertedEntry;
import model.ImageItem;

public final class MediaLoader implements Runnable {

    public final ImageListViewModel owner;
    /**
     * 0 selects the favourites load; every other value selects the TIFF query.
     */
    public final int mode;
    public final Context context;

    public MediaLoader(ImageListViewModel model, Context context, int mode) {
        this.mode = mode;
        owner = model;
        this.context = context;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:
                List<ConvertedEntry> outList = new ArrayList<ConvertedEntry>();
                List<String> linkedhashmap = new LinkedList();
                    List<String> historyEntries = FavouriteStore.getAll(context);
                    // Collections.reverse works in place, so the list from getAll must support
                    // set.
                    Collections.reverse(historyEntries);
                    // The count saved covers every stored entry, including empty ones and missing
                    // ones that the loop below skips or removes.
                    int limit = historyEntries.size();
                    SharedPreferences sp =
                            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("favourite_update", limit);
                    editor.apply();

                    for (String url : historyEntries) {
                        // Empty entries are skipped and stay in the store.
                        if (url.isEmpty()) continue;
                        // Each entry holds five fields joined by "_zalbezo": URI, name, size in
                        // bytes, time and a favourite flag where 0 means false. Fewer fields throw
                        // ArrayIndexOutOfBoundsException, and a non-numeric size or flag throws
                        // NumberFormatException.
                        String urlString = url.split("_zalbezo")[0];
                        String name = url.split("_zalbezo")[1];
                        String size = ImageUtils.humanReadableSize(Long.parseLong(url.split("_zalbezo")[2]));
                        String time = url.split("_zalbezo")[3];
                        boolean isPdf = Integer.parseInt(url.split("_zalbezo")[4]) != 0;
                        ConvertedEntry item = new ConvertedEntry(urlString, name, size, isPdf, time, url);

                        // A null URI counts as missing and gets removed, an empty URI is skipped
                        // without being kept or removed, and any other entry is kept only if
                        // DocumentFile reports that the document at that URI still exists.
                        boolean status = true;
                        if (urlString == null) status = false;
                        else if (!urlString.isEmpty()) {
                            Uri uri = Uri.parse(urlString);
                            status = DocumentFile.fromSingleUri(context, uri).exists();
                        } else continue;

                        if (status) outList.add(item);
                        else {
                            // Removal uses the full joined entry text, not just its URI.
                            FavouriteStore.remove(context, url);
                        }
                    }
                // The holder is recreated if null before the filtered list is handed over.
                if (owner.convertedEntries == null)
                    owner.convertedEntries = new d0_2();

                owner.convertedEntries.g(outList);
                break;
            default:
                // SDK_INT above P means API 29 or later; on older devices this branch does nothing
                // and imageList is not updated.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    List<ImageItem> imageList = new ArrayList<ImageItem>();

                    String[] projection = new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED
                    };

                    Uri collection;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    } else {
                        collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    }

                    // Only rows whose MIME type is image/tiff are returned, sorted by DATE_ADDED
                    // descending so the newest come first.
                    String selection = MediaStore.Images.Media.MIME_TYPE + "=?";
                    String[] selectionArgs = {"image/tiff"};
                    String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

                    try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs, sortOrder)) {
                        // An empty result skips the loop, so imageList receives an empty list.
                        if (cursor.moveToFirst()) {
                            // getColumnIndex returns -1 for a missing column, while the OrThrow
                            // variants throw IllegalArgumentException instead.
                            int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            int column_index_folder_name = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                            int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                            final int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                            final int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                            do {
                                String imPath = cursor.getString(columnIndexData);
                                String ninma = cursor.getString(column_index_folder_name);
                                long id = cursor.getLong(idColumnIndex);
                                long sizeInBytes = cursor.getLong(sizeColumn);
                                String sizeString = Formatter.formatShortFileSize(context, sizeInBytes);
                                // DATE_ADDED is in seconds since the epoch, so it is multiplied by
                                // 1000L to get milliseconds; the long literal makes the product
                                // long, since a value near two billion times 1000 would overflow
                                // int. The pattern gives abbreviated month, day, year and 12-hour
                                // time with an AM/PM marker, in the default locale and time zone.
                                int timeStamp = cursor.getInt(dateColumn);
                                final String dateString = new SimpleDateFormat("MMM d, yyyy hh:mm a").format(timeStamp * 1000L);
                                // The item URI is built from the row ID on EXTERNAL_CONTENT_URI
                                // rather than on the queried collection.
                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                ImageItem imageItem = new ImageItem();
                                // The name comes from the DISPLAY_NAME column, which
                                // column_index_folder_name points at.
                                imageItem.name = ninma;
                                imageItem.uri = String.valueOf(uri);
                                imageItem.size = sizeString;
                                imageItem.date = dateString;
                                imageItem.filePath = imPath;

                                imageList.add(imageItem);
                            }
                            while (cursor.moveToNext());
                        }
                    }
                    // If the sleep is interrupted, loadingState is not updated but the list is
                    // still handed to imageList below, and the thread's interrupt status stays
                    // cleared.
                    try {
                        Thread.sleep(300L);
                        if (owner.loadingState == null) owner.loadingState = new d0_2();
                        owner.loadingState.g(Boolean.FALSE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // imageList gets the list only after the loading-state handoff above.
                    if (owner.imageList == null)
                        owner.imageList = new d0_2();

                    owner.imageList.g(imageList);
                }
                break;
        }
    }
}
