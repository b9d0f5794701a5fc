// Stand-in for a Google Mobile Ads internal component (obfuscated; built by AppComponents, holds nothing here).
package com.google.android.gms.internal.ads;

public class qt {
}
