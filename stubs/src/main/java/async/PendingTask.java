// Stand-in for Play services Tasks' Task.
package async;

import java.util.concurrent.Executor;

public abstract class PendingTask {
    public abstract Object getResult();

    public abstract Exception getException();

    public abstract PendingTask addFailureListener(Executor executor, FailureListener listener);
}
