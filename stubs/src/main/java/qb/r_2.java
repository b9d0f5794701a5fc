// Stand-in for kotlinx.coroutines.internal.SystemProps (R8 name qb.r_2).
package qb;

public final class r_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();

    private r_2() {
    }
}
