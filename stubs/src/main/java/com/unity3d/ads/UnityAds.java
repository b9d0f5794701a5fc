// Stand-in for Unity Ads (com.unity3d.ads.UnityAds): it initializes nothing and shows no ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import adnetworks.UnityInitListener;
import adnetworks.UnityShowListener;

public final class UnityAds {
    private UnityAds() {
    }

    /**
     * listener is never called, whereas Unity Ads reports completion or failure to it.
     */
    public static void initialize(Context context, String gameId, boolean testMode, UnityInitListener listener) {
    }

    /** No ad can be shown, so the listener hears of the failure at once. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, UnityShowListener listener) {
        listener.onShowFailure(placementId);
    }
}
