// Stand-in for the app's Unity Ads flags (obfuscated): test mode off, and no interstitial is ever ready.
package adnetworks;

public final class UnityFlags {
    public static Boolean testMode = Boolean.FALSE;
    public static boolean interstitialReady;

    private UnityFlags() {
    }
}
