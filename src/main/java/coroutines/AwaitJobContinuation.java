/*
 * A continuation for awaiting a job, which takes its cancellation cause from the awaited parent's
 * state rather than from the job passed in.
 */
package coroutines;

import coroutines.e1_2;
import coroutines.g1_2;
import coroutines.g_2;
import coroutines.n_2;
import coroutines.p_2;

public final class AwaitJobContinuation extends g_2 {
    public final g1_2 parent;

    public AwaitJobContinuation(wa.e_2 delegate, n_2 parent) {
        super(delegate);
        this.parent = parent;
    }

    @Override
    public final Throwable l(g1_2 job) {
        // The order is an e1_2 state's non-null cause, then a p_2 state's throwable, and only
        // otherwise job.n().
        Object state = this.parent.t();
        if (state instanceof e1_2) {
            Throwable cause = ((e1_2) state).c();
            if (cause != null) {
                return cause;
            }
        }
        return state instanceof p_2 ? ((p_2) state).a : job.n();
    }

    @Override
    public final String s() {
        return "AwaitContinuation";
    }
}
