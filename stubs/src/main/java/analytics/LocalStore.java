// Stand-in for the measurement local store; never started in this build.
package analytics;

public class LocalStore extends ScopedComponent {
    public LocalStore(AnalyticsRuntime owner) {
        super(owner);
    }

    public void reset() {
    }
}
