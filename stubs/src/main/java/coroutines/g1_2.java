// Stand-in for kotlinx.coroutines.JobSupport (R8 name g1_2): a job that holds its state and its parent link.
package coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class g1_2 implements x0_2 {
    /** _parentHandle: the k_2 linking this job to its parent, or null. */
    public static final AtomicReferenceFieldUpdater<g1_2, Object> b =
            AtomicReferenceFieldUpdater.newUpdater(g1_2.class, Object.class, "_parentHandle");

    private volatile Object _parentHandle;
    private volatile Object _state;
    private volatile boolean completed;

    public g1_2(boolean active) {
        _state = active ? ActiveState.INSTANCE : null;
    }

    /** initParentJob. */
    public void w(x0_2 parent) {
        b.set(this, parent instanceof g1_2 ? new k_2((g1_2) parent) : null);
    }

    @Override
    public Object get(Object key) {
        return key == com.google.android.gms.internal.ads.vm.v ? this : null;
    }

    /** nameString. */
    public String A() {
        return getClass().getSimpleName();
    }

    /** onCompletionInternal. */
    public void D(Object state) {
    }

    /** isActive. */
    public boolean a() {
        return _state instanceof l1_2 && !completed;
    }

    /** cancellationExceptionMessage. */
    public String i() {
        return "Job was cancelled";
    }

    /** The current state. */
    public Object t() {
        return _state;
    }

    /** makeCompletingOnce: the proposed value becomes the final state. */
    public Object z(Object proposed) {
        return complete(proposed);
    }

    /** finalizeFinishingState. */
    public Object m(e1_2 finishing, Object proposed) {
        return complete(proposed);
    }

    /**
     * A second call overwrites the state and runs D again; kotlinx.coroutines throws
     * IllegalStateException for an already completed job.
     */
    private Object complete(Object proposed) {
        _state = proposed;
        completed = true;
        D(proposed);
        return proposed;
    }

    /** afterResume. */
    public void f(Object state) {
        e(state);
    }

    /** afterCompletion. */
    public void e(Object state) {
    }

    /** handleOnCompletionException. */
    public void v(kotlin.NoWhenBranchMatchedException exception) {
        throw exception;
    }

    /** handlesException. */
    public boolean q() {
        return true;
    }

    /** onCancelComplete. */
    public boolean r() {
        return false;
    }

    /** getCancellationException. */
    public Throwable n() {
        Object state = _state;
        if (state instanceof p_2) {
            return ((p_2) state).a;
        }
        // Also returned while the job is still active, where kotlinx.coroutines throws
        // IllegalStateException.
        return new CancellationException(i());
    }

    /** nextChild: this job keeps no child list. */
    public static k_2 B(k_2 node) {
        return null;
    }

    /** tryWaitForChild: there are no children to wait for. */
    public boolean J(e1_2 finishing, k_2 child, Object proposed) {
        return false;
    }

    /** getCompleted. */
    public Object b() {
        Object state = _state;
        if (state instanceof p_2) {
            Throwable cause = ((p_2) state).a;
            // Checked causes are wrapped; kotlinx.coroutines throws the cause itself.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
        if (!completed) {
            throw new IllegalStateException("This job has not completed yet");
        }
        return state;
    }
}
