// Stand-in for Google Mobile Ads' ad WebView type (obfuscated name kv).
package com.google.android.gms.internal.ads;

public interface kv {
}
