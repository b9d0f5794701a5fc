// Stand-in for the measurement environment component; never started in this build.
package analytics;

public class EnvironmentInfo extends ScopedComponent {
    public EnvironmentInfo(AnalyticsRuntime owner) {
        super(owner);
    }

    public void start() {
    }
}
