// Stand-in for kotlinx.coroutines.CompletedExceptionally under the name AppUtils uses (a coroutines.p_2).
package jobs;

public class FailedResult extends coroutines.p_2 {
    public final Throwable cause;

    public FailedResult(Throwable cause, boolean handled) {
        super(cause, handled);
        this.cause = cause;
    }
}
