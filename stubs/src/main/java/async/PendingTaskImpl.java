// Stand-in for Play services Tasks' TaskImpl: a task completed once by setResult, setException or setCanceled.
package async;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class PendingTaskImpl extends PendingTask {
    /** Listeners waiting for completion; flushIfComplete hands each its outcome once. */
    public final Queue<ListenerSlot> listenerQueue = new ConcurrentLinkedQueue<>();
    public volatile boolean complete;
    public volatile boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new TaskExecutionException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
        }
        flushIfComplete();
    }

    public void setException(Exception failure) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            exception = failure;
            complete = true;
        }
        flushIfComplete();
    }

    public void setCanceled() {
        synchronized (this) {
            if (complete) {
                return;
            }
            canceled = true;
            complete = true;
        }
        flushIfComplete();
    }

    /** Delivers the outcome to every queued listener once the task is complete. */
    public void flushIfComplete() {
        if (!complete) {
            return;
        }
        ListenerSlot slot;
        // Two threads can flush at once here, so delivery order may differ from registration
        // order; Play services' listener queue lets only one flush run at a time.
        while ((slot = listenerQueue.poll()) != null) {
            slot.deliver(this);
        }
    }

    @Override
    public PendingTask addFailureListener(Executor executor, FailureListener listener) {
        listenerQueue.add(new ListenerSlot(executor, listener));
        flushIfComplete();
        return this;
    }

    public PendingTask addCompleteListener(Executor executor, CompletionListener listener) {
        listenerQueue.add(new ListenerSlot(executor, listener));
        flushIfComplete();
        return this;
    }
}
