// Stand-in for Glide's FitCenter transformation: scales a bitmap to fit inside the target, keeping its shape.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class FitCenter {

    public Bitmap transform(Bitmap source, int w, int h) {
        float fit = Math.min((float) w / source.getWidth(), (float) h / source.getHeight());
        int outW = Math.max(1, Math.round(source.getWidth() * fit));
        int outH = Math.max(1, Math.round(source.getHeight() * fit));
        if (outW == source.getWidth() && outH == source.getHeight()) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, outW, outH, true);
    }
}
