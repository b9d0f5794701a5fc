// Stand-in for Google Mobile Ads' signal request (obfuscated name yq0): no service answers, so its queue stays empty.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public class yq0 {
    public final LinkedBlockingQueue e = new LinkedBlockingQueue();

    public yq0(Context context, String packageName, String versionCode) {
    }

    /** The fallback signals. */
    public static y9_2 b() {
        return new y9_2();
    }
}
