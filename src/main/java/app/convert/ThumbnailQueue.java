/*
 * Serialises thumbnail decoding. Rows add requests to queue and call processNext, which starts one
 * ImageLoadTask for the head request only when none is running; currentPath and currentView then
 * describe that request. processNext does nothing until currentTask is cleared, so the next
 * request starts only after something resets it and calls processNext again. thumbnailPath maps a
 * source file to the name of its cached JPEG.
 */
package app.convert;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.imaging.ImageLoadTask;
import app.items.ThumbnailRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads thumbnails one at a time. A non-null currentTask means a load is running, and processNext
 * then does nothing.
 */
public final class ThumbnailQueue {
    public final Activity activity;
    public String currentPath;
    public AsyncTask currentTask;
    public final ArrayList queue = new ArrayList();
    public ImageView currentView;


    public ThumbnailQueue(Activity activity) {
        this.activity = activity;
    }

    public static String thumbnailPath(Activity activity, String str) {
        // An empty path gives an empty string without touching the disk.
        if (str.isEmpty()) {
            return "";
        }
        String name = "";
        File file = new File(str);
        // A missing file leaves the name empty, so the result is just the directory path plus a
        // separator.
        if (file.exists()) {
            try {
                // Example: a.tif modified at 1234 gives 1234_.tif.jpg. With no dot, lastIndexOf is
                // -1 and substring throws, so the catch uses the whole name instead.
                name = file.lastModified() + "_" + file.getName().substring(file.getName().lastIndexOf(".")) + ".jpg";
            } catch (Exception e) {
                name = file.lastModified() + "_" + file.getName() + ".jpg";
            }
        }

        String thumbnailDir = null;
        // The thumbnail folder lives in the first of the app's external files directories and is
        // created on first use. The earlier example becomes that directory, then thumbnail, then
        // 1234_.tif.jpg.
        File[] list2 = activity.getExternalFilesDirs(null);
        if (list2.length > 0) {
            File file2 = new File(list2[0].getAbsolutePath() + File.separator + "thumbnail");
            if (!file2.exists()) {
                file2.mkdirs();
            }
            thumbnailDir = file2.getAbsolutePath();
        }
        return thumbnailDir + File.separator + name;
    }

    public final void processNext() {
        if (this.currentTask != null) {
            return;
        }
        ArrayList arrayList = this.queue;
        if (arrayList.size() > 0) {
            ThumbnailRequest request = (ThumbnailRequest) arrayList.get(0);
            this.currentPath = request.path;
            this.currentView = request.imageView;
            // The head is removed before its task starts, so each request is taken only once.
            arrayList.remove(0);
            if (this.currentTask == null) {
                // The thread-pool executor lets this load run beside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                this.currentTask = new ImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) new String[0]);
                return;
            }
            return;
        }
        this.currentTask = null;
    }
}
