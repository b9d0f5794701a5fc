// Stand-in for an ads SDK future (ListenableFuture): listeners run on their executor once it is done.
package app.tasks;

import java.util.concurrent.Executor;

public interface ListenableTask {
    void addListener(Runnable listener, Executor executor);
}
