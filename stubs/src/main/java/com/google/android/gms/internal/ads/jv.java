// Stand-in for a Google Mobile Ads ad container (obfuscated name jv): p is its ad WebView, if any.
package com.google.android.gms.internal.ads;

public class jv {
    public kv p;
}
