// Stand-in for Glide's AndroidResourceSignature: night-mode bits plus the app version key.
package com.bumptech.glide.signature;

/**
 * Unlike Glide's, this stub lacks updateDiskCacheKey, so only equals and hashCode identify it.
 */
public final class AndroidResourceSignature implements com.bumptech.glide.load.Key {
    private final int nightMode;
    private final com.bumptech.glide.load.Key applicationVersion;

    public AndroidResourceSignature(int nightMode, com.bumptech.glide.load.Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AndroidResourceSignature && nightMode == ((AndroidResourceSignature) o).nightMode
                && applicationVersion.equals(((AndroidResourceSignature) o).applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }
}
