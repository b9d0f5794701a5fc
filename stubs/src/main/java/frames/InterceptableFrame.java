// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: a frame that can be intercepted.
package frames;

import async.Resumable;

public abstract class InterceptableFrame extends BaseFrame {
    public InterceptableFrame(Resumable completion) {
        super(completion);
    }

    /** No dispatcher intercepts here, so the frame is its own intercepted form. */
    public Resumable intercepted() {
        return this;
    }
}
