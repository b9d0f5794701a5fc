/*
 * Static entry point for background deletes: it wraps the uri in a ConvertTask and hands that,
 * with the callback, to BackgroundRunner.
 */
package storage;

import android.content.Context;
import android.net.Uri;

import app.convert.BackgroundRunner;
import app.convert.ConvertTask;
import app.convert.DoneCallback;

public abstract class FileDeleter {
    /**
     * Deletes the document behind uri in the background (ConvertTask mode 1), then calls
     * callback on the main thread.
     */
    public static void delete(Context context, Uri uri, DoneCallback callback) {
        BackgroundRunner.execute(new ConvertTask(context, 1, uri), callback);
    }
}
