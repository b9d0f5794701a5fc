// Stand-in for Play services Tasks' TaskExecutors: the main thread and the calling thread.
package async;

import java.util.concurrent.Executor;

import executors.DirectExecutor;
import helpers.MainThreadExecutor;

public final class ExecutorPool {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();
    public static final Executor DIRECT = DirectExecutor.INSTANCE;

    private ExecutorPool() {
    }
}
