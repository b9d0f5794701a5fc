// Stand-in for the measurement app-id component; never started in this build.
package analytics;

public class AppIdentity extends ScopedComponent {
    public String admobAppId;
    public String trackedId;

    public AppIdentity(AnalyticsRuntime owner, long clientVersion) {
        super(owner);
    }

    public void loadMetadata() {
    }

    public String getDebugAppName() {
        return null;
    }

    public String getGmpAppId() {
        return null;
    }

    public void onTrackedIdChanged() {
    }
}
