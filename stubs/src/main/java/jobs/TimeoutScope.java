// Stand-in for kotlinx.coroutines.TimeoutCoroutine: when its timer fires it completes with a TimeoutSignal.
package jobs;

import async.Resumable;

public class TimeoutScope extends JobBase implements Runnable {
    public final long timeMillis;
    public final Resumable parentContinuation;
    public final wa.i_2 scopeContext;

    public TimeoutScope(long timeMillis, Resumable parentContinuation) {
        super(true);
        this.timeMillis = timeMillis;
        this.parentContinuation = parentContinuation;
        this.scopeContext = parentContinuation.getContext().plus(this);
    }

    @Override
    public void run() {
        if (a()) {
            // The library cancels the coroutine; this stub hands completeWith a failed result.
            completeWith(new FailedResult(new TimeoutSignal("Timed out waiting for " + timeMillis + " ms", this), false));
        }
    }
}
