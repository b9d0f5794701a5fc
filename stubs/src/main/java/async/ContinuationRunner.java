// Stand-in for Play services Tasks' continuation runners (continueWith / continueWithTask, TaskRunnable kinds 13
// and 14): the continuation's outcome completes resultTask.
package async;

import java.util.concurrent.Executor;

public final class ContinuationRunner implements SuccessListener, FailureListener, CancelListener {
    /** Play services Tasks' Continuation. */
    public interface Continuation {
        Object apply(PendingTask task) throws Exception;
    }

    public final Executor executor;
    public final Continuation continuation;
    public final PendingTaskImpl resultTask;

    public ContinuationRunner(Executor executor, Continuation continuation, PendingTaskImpl resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
