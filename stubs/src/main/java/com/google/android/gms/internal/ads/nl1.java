// Stand-in for ExoPlayer's AudioFocusManager as bundled by Google Mobile Ads (obfuscated name nl1): b is the player it controls.
package com.google.android.gms.internal.ads;

public class nl1 {
    public final pl1 b;

    public nl1(pl1 b) {
        this.b = b;
    }
}
