// Stand-in for the measurement upload database; never started in this build.
package analytics;

public class AnalyticsDatabase extends ScopedComponent {
    public AnalyticsDatabase(UploadManager manager) {
        super(manager);
    }

    public void cleanup() {
    }
}
