/*
 * An event loop tied to a fixed thread, which is given at construction and returned by C.
 */
package coroutines;

import coroutines.q0_2;

public final class ThreadEventLoop extends q0_2 {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread C() {
        return this.thread;
    }
}
