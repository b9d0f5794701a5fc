// Stand-in for Glide's ApplicationVersionSignature (shrunk to p3.b_2): version keys per package.
package p3;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    /** Package name → w2.i_2 version key. */
    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    private b_2() {
    }
}
