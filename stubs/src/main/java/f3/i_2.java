// Stand-in for Glide's FitCenter transformation (shrunk to f3.i_2): scales a bitmap to fit inside the target, keeping its shape.
package f3;

import android.graphics.Bitmap;

public final class i_2 {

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
