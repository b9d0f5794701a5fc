// Stand-in for Glide's DiskCacheStrategy: the stand-in keeps no disk cache, so a strategy is only recorded.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** Cache source data and decoded results. */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    /** Cache nothing, so a changed file is always reloaded. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
