// Stand-in for a Google Mobile Ads internal object (obfuscated; built with a kind, holds nothing here).
package com.google.android.gms.internal.ads;

public class gu0 {
    public gu0(int kind) {
    }
}
