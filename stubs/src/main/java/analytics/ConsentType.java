// Stand-in for the measurement consent types; never started in this build.
package analytics;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
