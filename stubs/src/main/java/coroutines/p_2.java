// Stand-in for kotlinx.coroutines.CompletedExceptionally (R8 name p_2): a failed final state.
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class p_2 {
    public static final AtomicIntegerFieldUpdater<p_2> b = AtomicIntegerFieldUpdater.newUpdater(p_2.class, "_handled");

    public final Throwable a;
    private volatile int _handled;

    public p_2(Throwable cause, boolean handled) {
        this.a = cause;
        this._handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + a + "]";
    }
}
