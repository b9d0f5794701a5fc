// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl: a suspend block's frame.
package frames;

import async.Resumable;

import functions.BlockFunction;

public abstract class BaseFrame implements Resumable, BlockFunction {
    public final Resumable completion;

    public BaseFrame(Resumable completion) {
        this.completion = completion;
    }

    /** A fresh frame of this block for value, reporting to completion. */
    public Resumable create(Object value, Resumable completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        throw new UnsupportedOperationException("invoke has not been overridden");
    }

    @Override
    public wa.i_2 getContext() {
        return completion.getContext();
    }
}
