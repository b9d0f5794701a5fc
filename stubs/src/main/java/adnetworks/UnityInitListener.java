// Stand-in for the app's Unity Ads initialization listener (obfuscated); Unity never reports back here.
package adnetworks;

public final class UnityInitListener {
}
