/*
 * A node that, when invoked with a cause, tries to hand the job's completion to the next handler
 * node, or else completes the job with the proposed state.
 */
package coroutines;

import coroutines.b1_2;
import coroutines.e1_2;
import coroutines.g1_2;
import coroutines.k_2;

public final class ResumeOnCancel extends b1_2 {
    public final Object proposed;

    public final k_2 handler;

    public final e1_2 state;

    public final g1_2 job;

    public ResumeOnCancel(g1_2 job, e1_2 state, k_2 node, Object proposed) {
        this.job = job;
        this.state = state;
        this.handler = node;
        this.proposed = proposed;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, and the unit value is always returned.
        l((Throwable) obj);
        return ta.j_2.a;
    }

    @Override
    public final void l(Throwable cause) {
        g1_2 job = this.job;
        job.getClass();
        k_2 nodeCast = g1_2.B(this.handler);
        e1_2 state = this.state;
        Object proposed = this.proposed;
        // If g1_2.B finds no node, or J cannot hand off to it, the job completes at once through
        // e(m(state, proposed)).
        if (nodeCast == null || !job.J(state, nodeCast, proposed)) {
            job.e(job.m(state, proposed));
        }
    }
}
