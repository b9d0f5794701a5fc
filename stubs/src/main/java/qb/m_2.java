// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader (R8 name qb.m_2).
package qb;

public final class m_2 {
    public static final coroutines.i1_2 a = new nb.e_2(false);

    private m_2() {
    }
}
