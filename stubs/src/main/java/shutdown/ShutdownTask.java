// Stand-in for Crashlytics' executor shutdown hook: stops the service, waiting up to 2 units for running tasks.
package shutdown;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ShutdownTask implements Runnable {
    public final ExecutorService service;
    public final TimeUnit unit;

    /**
     * name is ignored here; Crashlytics uses it only as a label.
     */
    public ShutdownTask(String name, ExecutorService service, TimeUnit unit) {
        this.service = service;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            service.shutdown();
            if (!service.awaitTermination(2L, unit)) {
                service.shutdownNow();
            }
        } catch (InterruptedException e) {
            service.shutdownNow();
        }
    }
}
