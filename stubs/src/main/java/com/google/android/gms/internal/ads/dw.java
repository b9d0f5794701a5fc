// Stand-in for a Google Mobile Ads overlay (obfuscated name dw): f is its ad WebView, if any.
package com.google.android.gms.internal.ads;

public class dw {
    public kv f;
}
