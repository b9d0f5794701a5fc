// Stand-in for an R8-merged measurement long preference (obfuscated name tn1).
package com.google.android.gms.internal.ads;

public class tn1 {
    private long value;

    public long a() {
        return value;
    }

    public void d(long value) {
        this.value = value;
    }
}
