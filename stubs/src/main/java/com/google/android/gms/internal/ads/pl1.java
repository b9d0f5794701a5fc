// Stand-in for ExoPlayer's audio focus PlayerControl as bundled by Google Mobile Ads (obfuscated name pl1).
package com.google.android.gms.internal.ads;

public interface pl1 {
    /** Focus lost: pause playback. */
    void a();

    /** executePlayerCommand. */
    void b(int command);

    /** setVolumeMultiplier by focus state. */
    void c(int state);
}
