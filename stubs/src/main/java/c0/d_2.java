// Stand-in for androidx.core.content.ContextCompat.getColor (obfuscated c0.d_2.a).
package c0;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
