/*
 * A base coroutine that is both a job and a continuation. The constructor attaches it to the
 * parent job found in the parent context and stores that context extended with itself. resumeWith
 * turns a failed result into a p_2, passes it to z for the state change, and forwards the new
 * state to f unless z returns the x5.w_2.m marker. K starts a block on this coroutine in one of
 * four modes, and each mode that catches a failure sends it back through resumeWith.
 */
package coroutines;

import com.google.android.gms.internal.ads.vm;

import coroutines.g1_2;
import coroutines.p_2;
import coroutines.x0_2;
import coroutines.y_2;

public abstract class AbstractCoroutine extends g1_2 implements y_2, wa.e_2 {
    public final wa.i_2 context;

    public AbstractCoroutine(wa.i_2 parentContext, boolean active) {
        super(active);
        // The parent job is looked up under key vm.v and attached before this coroutine adds
        // itself to its own context.
        w((x0_2) parentContext.get(vm.v));
        // getContext and c both return this combined context.
        this.context = parentContext.plus(this);
    }

    @Override
    public String A() {
        return super.A();
    }

    @Override
    public final void D(Object obj) {
        if (obj instanceof p_2) {
            p_2 exceptional = (p_2) obj;
            Throwable cause = exceptional.a;
            exceptional.getClass();
            p_2.b.get(exceptional);
        }
    }

    @Override
    public final boolean a() {
        return super.a();
    }

    @Override
    public final wa.i_2 getContext() {
        return this.context;
    }

    @Override
    public final wa.i_2 c() {
        return this.context;
    }

    @Override
    public final String i() {
        // The message uses the runtime subclass name, e.g. "BlockingCoroutine was cancelled".
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final void resumeWith(Object obj) {
        // A non-null throwable from ta.f_2.a marks obj as a failure, and obj is then replaced by a
        // p_2 wrapping it with flag false.
        Throwable failure = ta.f_2.a(obj);
        if (failure != null) {
            obj = new p_2(failure, false);
        }
        Object state = z(obj);
        // The marker means there is no state to forward, so f is skipped.
        if (state == x5.w_2.m) {
            return;
        }
        f(state);
    }

    @Override
    public final void v(kotlin.NoWhenBranchMatchedException exception) {
        p7.f_2.n(this.context, exception);
    }

    public final void K(int mode, AbstractCoroutine receiver, db.p_2 block) {
        // Mode 0 throws a NullPointerException through throw null.
        if (mode == 0) {
            throw null;
        }
        // mode is 1-based; dispatch on its zero-based ordinal
        int ordinal = mode - 1;
        ta.j_2 unit = ta.j_2.a;
        if (ordinal != 0) {
            // Ordinal 1 (mode 2) falls through without running the block.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any other mode, such as 5 or a negative one, ends here.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Mode 4 runs the block inline; the context is swapped in by s2.e_2.n and
                    // restored in finally even if the block throws.
                    Object result;
                    try {
                        wa.i_2 ctx = this.context;
                        Object previous = s2.e_2.n(ctx, null);
                        try {
                            eb.o_2.a(block);
                            result = block.invoke(receiver, this);
                        } finally {
                            s2.e_2.h(ctx, previous);
                        }
                    } catch (Throwable th) {
                        resumeWith(x5.w_2.k(th));
                        return;
                    }
                    // A COROUTINE_SUSPENDED result delivers nothing here; any other value
                    // completes this coroutine at once.
                    if (result != xa.a_2.COROUTINE_SUSPENDED) {
                        resumeWith(result);
                    }
                } else {
                    // Mode 3 builds the same continuation as mode 1 but resumes it directly with
                    // unit.
                    t2.a_2.h(t2.a_2.d(receiver, this, block)).resumeWith(unit);
                }
            }
        } else {
            // If mode 1 fails to start, the failure completes this coroutine and is also rethrown
            // to the caller.
            try {
                q5.a_2.x(t2.a_2.h(t2.a_2.d(receiver, this, block)), unit, null);
            } catch (Throwable th2) {
                resumeWith(x5.w_2.k(th2));
                throw th2;
            }
        }
    }
}
