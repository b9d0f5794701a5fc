// Stand-in for the listener entries of Play services Tasks (complete/failure/success/canceled listeners and the
// onSuccessTask step): each hands a completed task to TaskRunnable kinds 15-18 on its executor.
package async;

import java.util.concurrent.Executor;

import app.tasks.TaskRunnable;

public final class ListenerSlot implements SuccessListener, FailureListener, CancelListener {
    private static final int COMPLETE = 15;
    private static final int FAILURE = 16;
    private static final int SUCCESS = 17;
    private static final int STEP = 18;
    private static final int CANCEL = 0;

    public final Executor executor;
    /** The lock listeners are called under; for a step, the SuccessStep itself. */
    public final Object source;
    public Object listener;
    /** The task a step completes. */
    public final PendingTaskImpl resultTask;
    private final int type;

    private ListenerSlot(Executor executor, Object source, Object listener, PendingTaskImpl resultTask, int type) {
        this.executor = executor;
        this.source = source;
        this.listener = listener;
        this.resultTask = resultTask;
        this.type = type;
    }

    public ListenerSlot(Executor executor, SuccessListener listener) {
        this(executor, new Object(), listener, null, SUCCESS);
    }

    public ListenerSlot(Executor executor, CancelListener listener) {
        this(executor, new Object(), listener, null, CANCEL);
    }

    public ListenerSlot(Executor executor, FailureListener listener) {
        this(executor, new Object(), listener, null, FAILURE);
    }

    public ListenerSlot(Executor executor, CompletionListener listener) {
        this(executor, new Object(), listener, null, COMPLETE);
    }

    /** Hands the completed task to the listener if its outcome is one this slot listens for. */
    void deliver(PendingTaskImpl task) {
        boolean success = task.isSuccessful();
        switch (type) {
            case COMPLETE:
                break;
            case FAILURE:
                if (task.canceled || success) {
                    return;
                }
                break;
            case SUCCESS:
                if (!success) {
                    return;
                }
                break;
            case STEP:
                // A canceled or failed source completes resultTask at once on the delivering
                // thread, where Play services' onSuccessTask passes these outcomes through its
                // executor.
                if (task.canceled) {
                    resultTask.setCanceled();
                    return;
                }
                if (!success) {
                    resultTask.setException(task.getException());
                    return;
                }
                break;
            default:
                if (task.canceled) {
                    executor.execute(() -> {
                        synchronized (source) {
                            if (listener != null) {
                                ((CancelListener) listener).onCanceled();
                            }
                        }
                    });
                }
                return;
        }
        executor.execute(new TaskRunnable(this, task, type));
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
