// Stand-in for an R8-merged class (obfuscated name vm): a Google Mobile Ads object built with a kind, and the holder of the coroutine Job key v.
package com.google.android.gms.internal.ads;

public class vm {
    /** The key under which a coroutine context holds its Job. */
    public static final vm v = new vm(0);

    public vm(int kind) {
    }
}
