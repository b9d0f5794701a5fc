// Stand-in for the startup prompt helper (obfuscated r_2, e.g. a rate-us prompt after b launches): shows nothing.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

public final class r_2 {
    /** Launches before the prompt would show. */
    public int b;

    public r_2(Activity activity, Context context) {
    }

    public void a() {
    }
}
