// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (R8 name g_2): forwards to its delegate.
package coroutines;

public class g_2 implements wa.e_2 {
    public final wa.e_2 delegate;

    public g_2(wa.e_2 delegate) {
        this.delegate = delegate;
    }

    /** getContinuationCancellationCause. */
    public Throwable l(g1_2 job) {
        return job.n();
    }

    /** nameString. */
    public String s() {
        return "CancellableContinuation";
    }

    @Override
    public wa.i_2 getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes the delegate directly, unlike kotlinx.coroutines, which dispatches through the
        // context's dispatcher.
        delegate.resumeWith(result);
    }
}
