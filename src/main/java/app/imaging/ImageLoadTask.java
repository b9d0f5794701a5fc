/*
 * An AsyncTask that runs one of two jobs, chosen by which constructor set kind and arg. For an ad
 * task, the background step waits up to a second for pending ad data and builds an https URI from
 * the query fields and extras. It may then rewrite that URI with the ad data, and onPostExecute
 * loads the result into the web view. For a thumbnail queue, the background step decodes the TIFF
 * at the current path and writes a JPEG thumbnail if none exists yet. onPostExecute then shows
 * that thumbnail through Glide and tells the queue to start its next item.
 */
package app.imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.ads.vh;

import coroutines.MemoryUtils;

import app.convert.ThumbnailQueue;
import app.convert.ConvertTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

import strings.StringHelper;

import adrequest.AdQuery;

import adutil.Logs;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Runs one of two jobs chosen by kind, with arg holding the AdLoadTask or ThumbnailQueue that the
 * matching branch casts it back to.
 */
public final class ImageLoadTask extends AsyncTask {
    // 0: builds the ad URL for an AdLoadTask, 1: writes a JPEG thumbnail for a ThumbnailQueue
    public final int kind;
    public final Object arg;

    public ImageLoadTask(AdLoadTask adTask) {
        kind = 0;
        this.arg = adTask;
    }

    public ImageLoadTask(ThumbnailQueue conversion) {
        kind = 1;
        this.arg = conversion;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            case 0:
                AdLoadTask task = (AdLoadTask) arg;
                try {
                    // Waits at most 1000 ms; on timeout, interruption or failure the error is
                    // logged, adData keeps its earlier value, and the URL is still built.
                    task.adData =
                            (bb_2) task.pendingData.get(
                                    1000L,
                                    TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Logs.logError("", e);
                } catch (TimeoutException e) {
                    Logs.logError("", e);
                }
                Uri.Builder queryBuilder = new Uri.Builder();
                // The path segment is appended already encoded, taken from the value read from
                // vh.d.
                queryBuilder.scheme("https://")
                        .appendEncodedPath((String) vh.d.l());

                AdQuery query = task.query;
                queryBuilder.appendQueryParameter("query", (String) query.query);
                queryBuilder.appendQueryParameter("pubId", (String) query.pubId);
                queryBuilder.appendQueryParameter("mappver", (String) query.mappVersion);

                // Each extra is added as a query parameter in key-set iteration order, after the
                // three fixed parameters.
                Map<String, String> extras = (Map<String, String>) query.extras;
                for (String key : extras.keySet()) {
                    queryBuilder.appendQueryParameter(
                            key, extras.get(key));
                }
                Uri adUri = queryBuilder.build();
                // The URI is rewritten only when ad data arrived; if that step throws cb_2, the
                // unmodified URI is kept.
                if (task.adData != null) {
                    try {
                        adUri = bb_2.d(
                                adUri,
                                task.adData
                                        .b
                                        .e(task.context));
                    } catch (cb_2 e) {
                        Logs.logError(
                                "Unable to process ad data",
                                e);
                    }
                }
                // Only the encoded query is kept, as a fragment: a base URL X and a query
                // "query=a&pubId=b" give "X#query=a&pubId=b".
                return StringHelper.concat(
                        task.baseUrl(),
                        "#",
                        adUri.getEncodedQuery());
            default:
                ThumbnailQueue queue = (ThumbnailQueue) arg;
                String thumbnailPath =
                        ThumbnailQueue.thumbnailPath(
                                queue.activity,
                                queue.currentPath);
                // An existing thumbnail skips decoding entirely; in that case a ConvertTask is
                // posted to the UI thread instead.
                if (!new File(thumbnailPath)
                        .exists()) {
                    FileOutputStream out = null;

                    Bitmap bitmap = null;

                    if (queue.currentPath != null) {
                        File file =
                                new File(
                                        queue.currentPath);
                        if (file.exists()) {
                            try {
                                TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();

                                // Sets a memory limit only when a positive amount is reported,
                                // converting megabytes to bytes, so 256 MB gives 268435456;
                                // otherwise the library default applies.
                                if (MemoryUtils.getAvailableMemoryMb() > 0)
                                    options.inAvailableMemory = (MemoryUtils.getAvailableMemoryMb() * 1024 * 1024);

                                // Requests a full pixel decode rather than only the image bounds,
                                // so decodeFile returns a usable bitmap.
                                options.inJustDecodeBounds = false;

                                bitmap = TiffBitmapFactory.decodeFile(file, options);



                            } catch (Exception e) {
                                // A decode failure leaves bitmap null, which leads to the "null
                                // bitmap" log below and no file written.
                                e.printStackTrace();
                            }
                        }
                    }
                    Log.e("eeee", "path " + queue.currentPath);

                    if (bitmap != null) {
                        try {
                            File outFile = new File(thumbnailPath);
                            out = new FileOutputStream(outFile);
                            // Writes the thumbnail at JPEG quality 70; if writing fails, the catch
                            // block closes the stream.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                            out.flush();
                            out.close();

                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                if (out != null) out.close();
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                        }
                    } else {
                        Log.e("eeee", "null bitmap");
                    }
                } else {
                    Activity activity2 = queue.activity;
                    // The argument 2 and the thumbnail path are passed to ConvertTask, which runs
                    // on the UI thread.
                    activity2.runOnUiThread(
                            new ConvertTask(this, 2, thumbnailPath));
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                String activityErrors = (String) result;
                AdLoadTask task = (AdLoadTask) arg;
                // The URL is loaded only when a web view is attached.
                if (task.webView != null && activityErrors != null) {
                    task.webView.loadUrl(activityErrors);
                }
                break;
            default:
                // In this branch the background step always returns null, so the cast passes null
                // to the superclass.
                super.onPostExecute((String) result);
                ThumbnailQueue queue = (ThumbnailQueue) arg;
                // The current task is cleared before processNext is called at the end of this
                // method.
                queue.currentTask = null;
                String thumbnailPath =
                        ThumbnailQueue.thumbnailPath(
                                queue.activity,
                                queue.currentPath);
                Activity activity2 = queue.activity;
                RequestManager manager =
                        Glide.with(
                                activity2.getApplicationContext());
                // The Glide request is built from the manager's fields for a Drawable target,
                // loaded from the thumbnail path, with disk caching for all data.
                RequestBuilder requestBuilder =
                        (RequestBuilder) new RequestBuilder(
                                manager.glide,
                                manager,
                                Drawable.class,
                                manager.context).load(thumbnailPath).diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.into(queue.currentView);
                // The next queued item starts only after this thumbnail's display request is
                // issued, so conversions run one after another.
                queue.processNext();
        }
    }

    @Override
    public final void onPreExecute() {
        // The thumbnail job skips the superclass call, and the ad job makes it.
        switch (this.kind) {
            case 1:
                break;

            default:
                super.onPreExecute();
                break;
        }
    }
}
