// Stand-in for a measurement component base; never started in this build.
package analytics;

public class ScopedComponent {
    public final Object owner;
    public boolean initialized;

    public ScopedComponent(Object owner) {
        this.owner = owner;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void verifyState() {
    }

    public void checkOnWorkerThread() {
    }

    public Worker getWorker() {
        return ((AnalyticsRuntime) owner).worker;
    }
}
