// Stand-in for an ads SDK runnable (R8-merged) that reads a shared reference; no ad work runs in this build.
package callbacks;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionRunnable implements Runnable {
    public ActionRunnable(AtomicReference reference, int kind) {
    }

    @Override
    public void run() {
    }
}
