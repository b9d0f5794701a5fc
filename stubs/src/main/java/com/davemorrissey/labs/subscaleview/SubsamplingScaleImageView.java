// Stand-in for Subsampling Scale Image View: decodes the image off the main thread (subsampled to the screen) and draws it fitted; no tiles, no zoom.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class SubsamplingScaleImageView extends View {

    /** Load events; all are called on the main thread. */
    public interface OnImageEventListener {
        /**
         * onPreviewLoadError, onTileLoadError and onPreviewReleased are never called here, since
         * this stub loads no preview or tiles.
         */
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnImageEventListener listener;
    private ImageSource source;
    private Bitmap bitmap;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return bitmap != null;
    }

    public void setImage(ImageSource imageSource) {
        source = imageSource;
        bitmap = null;
        invalidate();
        if (imageSource.bitmap != null) {
            shown(imageSource, imageSource.bitmap, null);
            return;
        }
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(imageSource);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            Bitmap result = decoded;
            Exception loadError = error;
            mainHandler.post(() -> shown(imageSource, result, loadError));
        }, "SSIV-load").start();
    }

    private Bitmap decode(ImageSource imageSource) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(imageSource)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= max) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = open(imageSource)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + imageSource.uri);
        }
        return decoded;
    }

    private InputStream open(ImageSource imageSource) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(imageSource.uri);
        if (in == null) {
            throw new IOException("Cannot open " + imageSource.uri);
        }
        return in;
    }

    private void shown(ImageSource imageSource, Bitmap result, Exception error) {
        if (imageSource != source) {
            return;
        }
        if (result == null) {
            if (listener != null) {
                listener.onImageLoadError(error);
            }
            return;
        }
        bitmap = result;
        invalidate();
        if (listener != null) {
            listener.onReady();
            listener.onImageLoaded();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), paint);
    }
}
