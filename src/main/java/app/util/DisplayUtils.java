/*
 * Reads the screen size from the context's current display metrics in one call.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measurements.
 */
public abstract class DisplayUtils {

    /**
     * Returns the screen width in x and the height in y, in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A new Point is built on each call, so a caller may change it freely.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
