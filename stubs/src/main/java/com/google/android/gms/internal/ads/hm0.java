// Stand-in for a Google Mobile Ads internal object (obfuscated; built with a kind, holds nothing here).
package com.google.android.gms.internal.ads;

public class hm0 {
    public hm0(int kind) {
    }
}
