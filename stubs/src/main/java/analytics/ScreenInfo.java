// Stand-in for a measurement screen value; never started in this build.
package analytics;

public class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
