// Stand-in for kotlinx.coroutines.JobSupport's completion handlers (invokeOnCompletion) and makeCompletingOnce.
package jobs;

import java.util.ArrayList;
import java.util.List;

public class JobBase extends coroutines.g1_2 implements JobContract {
    private final List<JobHandler> handlers = new ArrayList<>();
    private boolean done;
    private Throwable doneCause;

    public JobBase(boolean active) {
        super(active);
    }

    /**
     * Calls handler when this job completes; at once when it already has and invokeImmediately is
     * set.
     */
    public DisposeHandle attachHandler(boolean onCancelling, boolean invokeImmediately, JobHandler handler) {
        // onCancelling is ignored, so handlers run only at completion; kotlinx.coroutines runs
        // such handlers once cancellation starts.
        synchronized (handlers) {
            if (!done) {
                handlers.add(handler);
                return () -> {
                    synchronized (handlers) {
                        handlers.remove(handler);
                    }
                };
            }
        }
        if (invokeImmediately) {
            handler.invoke(doneCause);
        }
        return () -> {
        };
    }

    /** Completes this job with proposed (a FailedResult when failed) and calls its handlers. */
    public Object completeWith(Object proposed) {
        Object state = z(proposed);
        List<JobHandler> called;
        synchronized (handlers) {
            done = true;
            doneCause = state instanceof coroutines.p_2 ? ((coroutines.p_2) state).a : null;
            called = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (JobHandler handler : called) {
            handler.invoke(doneCause);
        }
        return state;
    }
}
