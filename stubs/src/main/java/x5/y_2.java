// Stand-in for UMP's main-thread handler holder (obfuscated name x5.y_2).
package x5;

import android.os.Handler;
import android.os.Looper;

public final class y_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private y_2() {
    }
}
