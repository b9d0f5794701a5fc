// Stand-in for the app's AdMob banner AdListener (obfuscated name e_2); no banner ever loads, so it never hears anything.
package com.google.ads.mediation;

import android.app.Activity;
import android.widget.RelativeLayout;

public final class e_2 {
    public e_2(Activity activity, RelativeLayout container) {
    }
}
