// Stand-in for the measurement logger; never started in this build.
package analytics;

public class AnalyticsLogger {
    public final LogChannel info = new LogChannel();
    public final LogChannel debug = new LogChannel();
    public final LogChannel error = new LogChannel();
    public final LogChannel verbose = new LogChannel();
    public final LogChannel warning = new LogChannel();
    public final LogChannel trace = new LogChannel();
}
