// Stand-in for UMP's component holder (obfuscated name x5.c_2): one per process, giving the consent state (l) and the form manager (f).
package x5;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    public final o0_2 l = new o0_2(new s0_2());
    public final o0_2 f;

    private c_2() {
        c4.j_2 builder = new c4.j_2();
        builder.b = this;
        f = new o0_2(new j_2(new o0_2(builder)));
    }

    public static synchronized c_2 c(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }
}
