/*
 * Read-modify-write store: each change loads the whole array with getAll, edits the list in memory
 * and writes it back with save. add, remove and refresh are synchronized on the class so
 * concurrent changes do not overwrite each other. A stored value that is not a JSON array is
 * logged and read as empty, and the next save replaces it.
 */
package favourites;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * History of converted files, oldest first, kept as a JSON array of entries in the app's
 * SharedPreferences (file getPackageName(), key "favourites"). An entry joins five fields with
 * "_zalbezo": uri, name, size in bytes, time and view type (1 for a PDF, 0 for an image), the form
 * MediaLoader parses.
 */
public abstract class FavouriteStore {
    public static final String KEY = "favourites";
    public static final String SEPARATOR = "_zalbezo";

    /**
     * Returns a new mutable list of every stored entry.
     */
    public static List<String> getAll(Context context) {
        List<String> entries = new ArrayList<>();
        // A missing key defaults to "[]", so a fresh install reads as an empty history rather than
        // an error.
        String stored = prefs(context).getString(KEY, "[]");
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                entries.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Appends an entry for a converted file and returns it.
     */
    public static synchronized String add(Context context, String uri, String name, String sizeBytes, int viewType) {
        // The time is formatted in the default locale and time zone at the moment of adding. It is
        // stored as text and never parsed back here.
        String time = new SimpleDateFormat("MMM d, yyyy hh:mm a").format(new Date());
        // Field order must stay uri, name, size, time, type, since readers split on the separator
        // by position.
        String entry = uri + SEPARATOR + name + SEPARATOR + sizeBytes + SEPARATOR + time + SEPARATOR + viewType;
        List<String> entries = getAll(context);
        entries.add(entry);
        save(context, entries);
        return entry;
    }

    /**
     * Removes every copy of the given entry.
     */
    public static synchronized void remove(Context context, String entry) {
        List<String> entries = getAll(context);
        // List.remove(Object) drops only the first equal element and returns true, so the empty
        // loop repeats until no copy remains.
        while (entries.remove(entry)) {
        }
        save(context, entries);
    }

    /**
     * Removes the given entry, if any, and every entry whose file no longer exists.
     */
    public static synchronized void refresh(Context context, String entry) {
        List<String> kept = new ArrayList<>();
        for (String stored : getAll(context)) {
            if (stored.equals(entry)) {
                continue;
            }
            // Only the first field, the uri, is needed to test existence. An entry without the
            // separator yields the whole string as its uri.
            String uri = stored.split(SEPARATOR)[0];
            // Entries with an empty uri are dropped as well.
            if (!uri.isEmpty() && DocumentFile.fromSingleUri(context, Uri.parse(uri)).exists()) {
                kept.add(stored);
            }
        }
        save(context, kept);
    }

    public static void save(Context context, List<String> entries) {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // an immediate getAll sees the new list.
        prefs(context).edit().putString(KEY, new JSONArray(entries).toString()).apply();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
