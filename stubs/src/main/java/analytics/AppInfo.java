// Stand-in for the measurement app info value; never started in this build.
package analytics;

public class AppInfo {
}
