// Stand-in for the app's AdMob FullScreenContentCallback (obfuscated name d_2): when the ad is gone or fails, the waiting flow goes on.
package com.google.ads.mediation;

import android.app.Activity;

import app.handlers.CallbackAdapter;

public final class d_2 {
    public d_2(Activity activity, CallbackAdapter callback) {
    }
}
