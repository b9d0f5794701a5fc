// Stand-in for a measurement log level; never started in this build.
package analytics;

public class LogChannel {
    public void log(String message) {
    }

    public void logValue(Object value, String message) {
    }

    public void logValues(String message, Object first, Object second) {
    }
}
