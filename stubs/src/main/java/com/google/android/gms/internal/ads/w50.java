// Stand-in for a Google Mobile Ads internal object (obfuscated; built with a kind, holds nothing here).
package com.google.android.gms.internal.ads;

public class w50 {
    public w50(int kind) {
    }
}
