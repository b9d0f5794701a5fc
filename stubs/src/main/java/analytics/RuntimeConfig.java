// Stand-in for the measurement init config; never started in this build.
package analytics;

public class RuntimeConfig {
    public long clientVersion;
    public com.google.android.gms.internal.measurement.p0_2 initParams;
}
