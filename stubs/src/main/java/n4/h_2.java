// Stand-in for AdMob's AdView (obfuscated name n4.h_2).
package n4;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
