// Stand-in for the measurement worker thread; never started in this build.
package analytics;

import android.os.Handler;
import android.os.Looper;

public class Worker {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void checkOnWorkerThread() {
    }
}
