// Stand-in for the app's Unity Ads show listener (obfuscated): when the ad cannot be shown, the waiting flow goes on.
package adnetworks;

import android.app.Activity;

import app.handlers.CallbackAdapter;

public final class UnityShowListener {
    public final CallbackAdapter callback;

    public UnityShowListener(Activity activity, CallbackAdapter callback) {
        this.callback = callback;
    }

    /** onUnityAdsShowFailure: no ad appears, so the callback proceeds. */
    public void onShowFailure(String placementId) {
        if (callback != null) callback.proceed();
    }
}
