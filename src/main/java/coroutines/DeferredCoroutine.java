/*
 * A coroutine that also meets DeferredJob, created inactive with a null parent context.
 */
package coroutines;

public class DeferredCoroutine extends AbstractCoroutine implements DeferredJob {
    protected DeferredCoroutine() {
        super(null, false);
    }
}
