// Stand-in for Glide's Glide: decodes images on worker threads and sets them on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide glide;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Latest request per view (main thread only), so a recycled row shows only its newest image. */
    private final WeakHashMap<ImageView, RequestBuilder> targets = new WeakHashMap<>();

    private Glide(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RequestManager with(Context context) {
        if (glide == null) {
            glide = new Glide(context);
        }
        return new RequestManager(glide, context);
    }

    void load(RequestBuilder request, ImageView view) {
        // Until the new image arrives, the view keeps its old one, and it keeps it if decoding
        // fails; Glide clears the view when a load starts.
        targets.put(view, request);
        Object model = request.model;
        if (model == null) {
            view.setImageDrawable(null);
            return;
        }
        if (model instanceof Integer) {
            // This is set at once on the calling thread, whereas Glide decodes resource ids on its
            // worker threads like any other model.
            view.setImageDrawable(request.context.getDrawable((Integer) model));
            return;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        // A view not yet laid out gets the screen size here, whereas Glide waits for layout to
        // learn the view's size.
        if (w <= 0 || h <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            w = metrics.widthPixels;
            h = metrics.heightPixels;
        }
        final int targetW = w;
        final int targetH = h;
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(request, targetW, targetH);
            } catch (IOException | RuntimeException e) {
                Log.w("Glide", "Load failed for " + model, e);
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (targets.get(view) == request && result != null) {
                    targets.remove(view);
                    Drawable drawable = new BitmapDrawable(view.getResources(), result);
                    view.setImageDrawable(drawable);
                }
            });
        });
    }

    private Bitmap decode(RequestBuilder request, int w, int h) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(request.model)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + request.model);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = request.downsampleStrategy.sampleSize(bounds.outWidth, bounds.outHeight, w, h);
        Bitmap bitmap;
        try (InputStream in = open(request.model)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + request.model);
        }
        return request.transformation != null ? request.transformation.transform(bitmap, w, h) : bitmap;
    }

    private InputStream open(Object model) throws IOException {
        if (model instanceof File) {
            return new FileInputStream((File) model);
        }
        String text = String.valueOf(model);
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(text);
        if (uri.getScheme() == null) {
            return new FileInputStream(text);
        }
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
