// Stand-in for Play services Tasks' TaskCompletionSource: the task it completes.
package async;

/**
 * Only holds the task; Play services' TaskCompletionSource also offers getTask, setResult and
 * setException.
 */
public final class CompletionSource {
    public final PendingTaskImpl task = new PendingTaskImpl();
}
