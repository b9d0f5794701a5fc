// Stand-in for a measurement flag supplier; never started in this build.
package com.google.android.gms.internal.measurement;

public final class f7_2 {
    public static final f7_2 b = new f7_2();

    /** Supplies the flag values. */
    public static final class Supplier {
        public Object a() {
            return new g7_2();
        }
    }

    public final Supplier a = new Supplier();
}
