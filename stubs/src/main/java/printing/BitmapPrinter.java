// Stand-in for androidx PrintHelper: holds the activity and the scale mode bitmap prints use.
package printing;

import android.app.Activity;

public final class BitmapPrinter {
    /** Fills the page, cropping the bitmap. */
    public static final int SCALE_MODE_FILL = 2;
    /** Fits the whole bitmap on the page. */
    public static final int SCALE_MODE_FIT = 1;

    public final Activity activity;
    public int scaleMode = SCALE_MODE_FILL;

    public BitmapPrinter(Activity activity) {
        this.activity = activity;
    }
}
