// Stand-in for kotlin.coroutines.intrinsics COROUTINE_SUSPENDED (same marker as xa.a_2).
package markers;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = xa.a_2.COROUTINE_SUSPENDED;

    private CoroutineState() {
    }
}
