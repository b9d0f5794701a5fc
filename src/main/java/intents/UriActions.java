/*
 * A single static cleanup helper. It catches every exception, so a failed delete never breaks the
 * caller's error path.
 */
package intents;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Acts on the output document of a page save that failed (TaskRunnable kind 24, run on a worker
 * thread).
 */
public abstract class UriActions {

    /**
     * Removes the document the failed save had created, so no empty entry is left in the output
     * folder. where is passed to ContentResolver.delete as its selection (null: the whole Uri); a
     * file:// Uri is deleted as a file. A document that cannot be removed is only logged.
     */
    public static void delete(Context context, Uri uri, String where) {
        try {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // File.delete returns false instead of throwing, so a missing file passes
                // silently; other Uris go through the resolver.
                new File(uri.getPath()).delete();
                return;
            }
            context.getContentResolver().delete(uri, where, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
