// Stand-in for AndroidX core's WindowInsetsCompat (obfuscated name m0.a2_2), over the platform WindowInsets.
package m0;

import android.view.WindowInsets;

public final class a2_2 {
    public final WindowInsets insets;

    public a2_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** getInsets(typeMask), with WindowInsetsCompat.Type's masks (7 = system bars, 32 = mandatory system gestures). */
    public e0.c_2 a(int typeMask) {
        // Bits other than 1, 2, 4 and 32 are ignored; AndroidX maps every WindowInsetsCompat.Type
        // bit.
        int types = 0;
        if ((typeMask & 1) != 0) types |= WindowInsets.Type.statusBars();
        if ((typeMask & 2) != 0) types |= WindowInsets.Type.navigationBars();
        if ((typeMask & 4) != 0) types |= WindowInsets.Type.captionBar();
        if ((typeMask & 32) != 0) types |= WindowInsets.Type.mandatorySystemGestures();
        android.graphics.Insets value = insets.getInsets(types);
        return new e0.c_2(value.left, value.top, value.right, value.bottom);
    }

    /** getSystemWindowInsetBottom. */
    public int b() {
        return insets.getInsets(WindowInsets.Type.systemBars()).bottom;
    }
}
