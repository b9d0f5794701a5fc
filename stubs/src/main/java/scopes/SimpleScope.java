// Stand-in for kotlinx.coroutines.internal.ContextScope: a CoroutineScope over a context.
package scopes;

public final class SimpleScope implements coroutines.y_2 {
    public final wa.i_2 coroutineContext;

    public SimpleScope(wa.i_2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public wa.i_2 c() {
        return coroutineContext;
    }
}
