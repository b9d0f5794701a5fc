/*
 * A coroutine tied to one blocked thread and an event loop; when e runs on another thread, that
 * thread is unparked.
 */
package coroutines;

import java.util.concurrent.locks.LockSupport;

import coroutines.r0_2;

public final class BlockingCoroutine extends AbstractCoroutine {
    public final Thread blockedThread;
    public final r0_2 eventLoop;

    public BlockingCoroutine(wa.i_2 context, Thread thread, r0_2 eventLoop) {
        // These coroutines are always created active.
        super(context, true);
        this.blockedThread = thread;
        this.eventLoop = eventLoop;
    }

    @Override
    public final void e(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.blockedThread;
        // wake the blocked thread unless completion happens on it
        if (!util.Checks.equal(currentThread, thread)) {
            // Unparking before the thread parks is not lost, because LockSupport keeps the permit
            // for its next park.
            LockSupport.unpark(thread);
        }
    }
}
