// Stand-in for the measurement feature flags; never started in this build.
package analytics;

public enum FeatureFlags {
    REMOTE_CONFIG_CLEANUP, SESSION_ID_ACCESS
}
