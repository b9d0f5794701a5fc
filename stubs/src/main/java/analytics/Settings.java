// Stand-in for the measurement settings; never started in this build.
package analytics;

public class Settings extends ScopedComponent {
    public ConfigManager configManager;

    public Settings(Object owner) {
        super(owner);
    }

    public void refresh() {
    }

    public Boolean getFlag(String name) {
        return null;
    }

    public boolean isServiceCheckSkipped() {
        return true;
    }

    public boolean isFeatureEnabled(String appId, FeatureFlags flag) {
        return false;
    }

    public boolean isDeferredCollectionConfigured() {
        return false;
    }
}
