// Stand-in for kotlinx.coroutines' CompletionHandler: called with the cause (null on success) when a job completes.
package jobs;

public interface JobHandler {
    void invoke(Throwable cause);
}
