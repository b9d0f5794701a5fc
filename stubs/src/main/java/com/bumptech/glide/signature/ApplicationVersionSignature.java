// Stand-in for Glide's ApplicationVersionSignature: version keys per package.
package com.bumptech.glide.signature;

import java.util.concurrent.ConcurrentHashMap;

public final class ApplicationVersionSignature {
    /** Package name → com.bumptech.glide.load.Key version key. */
    public static final ConcurrentHashMap PACKAGE_NAME_TO_KEY = new ConcurrentHashMap();

    private ApplicationVersionSignature() {
    }
}
