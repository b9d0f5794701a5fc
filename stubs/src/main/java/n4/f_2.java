// Stand-in for AdMob's AdSize (obfuscated name n4.f_2): the adaptive banner size for a width in dp.
package n4;

import android.content.Context;

public final class f_2 {
    public f_2(int width, int height) {
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize; the height is AdMob's 50 dp minimum. */
    public static f_2 a(Context context, int width) {
        // Always 50 here; AdMob's adaptive height varies by device.
        return new f_2(width, 50);
    }
}
