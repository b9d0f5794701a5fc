// Stand-in for the app's interstitial pacing counters (obfuscated singleton).
package counters;

public final class AdCounter {
    private static final AdCounter INSTANCE = new AdCounter();

    public int primaryCount;
    public int secondaryCount;

    private AdCounter() {
    }

    public static AdCounter getInstance() {
        return INSTANCE;
    }
}
