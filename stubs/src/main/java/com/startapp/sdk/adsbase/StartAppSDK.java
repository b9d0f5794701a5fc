// Stand-in for StartApp's StartAppSDK: init starts nothing.
package com.startapp.sdk.adsbase;

import android.app.Activity;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
