// Stand-in for Google Mobile Ads' ad-data URL helper (obfuscated name bb_2): b gives the click signals, d adds them to a URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class bb_2 {
    public final Signals b = new Signals();

    /** Adds the signals to the URL as its "ms" parameter. */
    public static Uri d(Uri uri, String signals) throws cb_2 {
        if (signals == null) throw new cb_2("No signals");
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    /** The signal collector; no ads SDK runs, so it collects nothing. */
    public static class Signals {
        public String e(Context context) {
            return "";
        }
    }
}
