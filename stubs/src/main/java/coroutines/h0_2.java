// Stand-in for kotlinx.coroutines.Dispatchers (R8 name h0_2).
package coroutines;

public final class h0_2 {
    /** Dispatchers.Default. */
    public static final sb.d_2 a = new sb.d_2();

    private h0_2() {
    }
}
