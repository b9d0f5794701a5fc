// Stand-in for Play services Tasks' SuccessContinuation.
package async;

public interface SuccessStep {
    PendingTaskImpl then(Object result) throws Exception;
}
