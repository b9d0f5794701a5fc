// Stand-in for a measurement flag supplier; never started in this build.
package com.google.android.gms.internal.measurement;

public final class k8_2 {
    public static final k8_2 b = new k8_2();

    /** Supplies the flag values. */
    public static final class Supplier {
        public Object a() {
            return new l8_2();
        }
    }

    public final Supplier a = new Supplier();
}
