// Stand-in for the app's AdMob interstitial state (obfuscated): no interstitial is ever loaded, so none is ever ready.
package adnetworks;

import android.app.Activity;

import com.google.ads.mediation.d_2;

public final class AdState {
    public static boolean adMobReady;
    /** The loaded interstitial; stays null because nothing loads. */
    public static Interstitial interstitialAd;

    private AdState() {
    }

    /** AdMob's InterstitialAd: setFullScreenContentCallback (b) and show (c). */
    public interface Interstitial {
        void b(d_2 callback);

        void c(Activity activity);
    }

    /** Requests an interstitial; no ad network is reachable, so none arrives. */
    public static void loadInterstitial(Activity activity) {
    }
}
