// Stand-in for androidx.lifecycle.LifecycleOwner: whose lifecycle a LiveData observer follows.
package androidx.lifecycle;

import java.util.ArrayList;

public interface LifecycleOwner {
    /** -1 destroyed, 0 created, 1 started, 2 resumed. */
    int getLifecycleState();

    /** Run on every lifecycle state change. */
    ArrayList<Runnable> getLifecycleListeners();
}
