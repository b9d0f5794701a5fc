// Stand-in for the measurement remote config; never started in this build.
package analytics;

public class ConfigManager {
}
