// Stand-in for a Google Mobile Ads flag (obfuscated name vh): d is the search-ad URL path flag, l() its value.
package com.google.android.gms.internal.ads;

public class vh {
    public static final vh d = new vh("");

    public final Object value;

    public vh(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
