// Stand-in for the startup prompt helper (obfuscated r_2, e.g. a rate-us prompt after b launches): shows nothing.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

public final class r_2 {
    public final Activity activity;
    public final Context context;
    /** Launches before the prompt would show. */
    public int b;

    public r_2(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void a() {
    }
}
