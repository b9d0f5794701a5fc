// Stand-in for R8-merged static helpers (obfuscated name n1_2): a StringBuilder factory and a cast check.
package com.google.android.gms.internal.measurement;

public final class n1_2 {
    private n1_2() {
    }

    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }

    /** The cast check of an element whose type R8 removed; every element passes. */
    public static void t(Object element) {
    }
}
