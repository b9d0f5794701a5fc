// Stand-in for kotlinx.coroutines.DefaultExecutor (R8 name a0_2): delays on one daemon timer thread.
package coroutines;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class a0_2 implements Delay {
    public static final a0_2 i = new a0_2();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private a0_2() {
    }

    @Override
    public void c(long timeMillis, g_2 continuation) {
        // Resumes even after the continuation is cancelled; kotlinx.coroutines removes the pending
        // resume on cancellation.
        timer.schedule(() -> continuation.resumeWith(ta.j_2.a), Math.max(0L, timeMillis), TimeUnit.MILLISECONDS);
    }

    @Override
    public i0_2 n(long timeMillis, Runnable runnable, wa.i_2 context) {
        ScheduledFuture<?> future = timer.schedule(runnable, Math.max(0L, timeMillis), TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }
}
