// Stand-in for Play services Tasks' RuntimeExecutionException: wraps a task's failure.
package async;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
