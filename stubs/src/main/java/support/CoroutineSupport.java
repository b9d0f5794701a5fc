// Stand-in for kotlinx.coroutines helpers (DelayKt.getDelay, TypeIntrinsics): the delay of a context and the
// block check.
package support;

import jobs.DisposeHandle;

public final class CoroutineSupport {
    /** A context's Delay; no dispatcher here has its own, so it is the default executor's. */
    public static final class ContextDelay {
        public DisposeHandle scheduleTimeout(long timeMillis, Runnable block, wa.i_2 context) {
            coroutines.i0_2 handle = coroutines.a0_2.i.n(timeMillis, block, context);
            return handle::dispose;
        }
    }

    private static final ContextDelay DEFAULT = new ContextDelay();

    private CoroutineSupport() {
    }

    public static ContextDelay delayOf(wa.i_2 context) {
        return DEFAULT;
    }

    /** Checks that the block is a two-argument function. */
    public static void checkBlock(Object block) {
        eb.o_2.a(block);
    }
}
