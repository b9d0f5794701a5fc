// Stand-in for StartApp's StartAppAd: no ad is ever loaded, so showAd reports that none was displayed.
package com.startapp.sdk.adsbase;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(null);
    }
}
