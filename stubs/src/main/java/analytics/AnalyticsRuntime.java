// Stand-in for the measurement runtime; never started in this build.
package analytics;

import android.content.Context;

import clocks.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

public class AnalyticsRuntime {
    public Context context;
    public Worker worker;
    public Settings settings;
    public EnvironmentInfo environmentInfo;
    public AppIdentity identity;
    public LocalStore localStore;
    public ServiceConnector serviceConnector;
    public AnalyticsUtils utils;
    public PreferencesStore preferences;
    public AnalyticsLogger logger;
    public MeasurementApi api;
    public SessionTracker sessionTracker;
    public DefaultClock clock;
    public String appIdOverride;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public boolean started;
    public long startTime;

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureReady(Object component) {
        check(component);
    }

    public static void ensureInitialized(Object component) {
        check(component);
    }

    public static void ensureActive(Object component) {
        check(component);
    }

    public AppIdentity getIdentity() {
        return identity;
    }

    public LocalStore getStore() {
        return localStore;
    }

    public ServiceConnector getServiceConnector() {
        return serviceConnector;
    }

    public boolean isUploadPossible() {
        return false;
    }

    public boolean isMeasurementEnabled() {
        return false;
    }
}
