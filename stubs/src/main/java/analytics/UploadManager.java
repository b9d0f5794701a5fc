// Stand-in for the measurement upload manager; never started in this build.
package analytics;

import clocks.DefaultClock;

import java.util.List;

public class UploadManager {
    public List<Runnable> pendingTasks;
    public NetworkReceiver networkReceiver;
    public AnalyticsDatabase database;
    public ConfigManager configManager;
    public UploadPreferences uploadPrefs;
    public SyncCoordinator syncCoordinator;
    public ConnectivityHelper connectivityHelper;
    public UploadScheduler scheduler;
    public UploadSender uploadSender;
    public int expectedUploadComponents;
    public int initializedUploadComponents;
    public boolean started;
    public Worker worker;
    public Settings settings;
    public AnalyticsLogger logger;

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void ensureStarted() {
    }

    public AppInfo getAppInfo(String appId) {
        return null;
    }

    public void setConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
    }

    public void removeConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
    }

    public Worker getWorker() {
        return worker;
    }

    public void processPendingTasks() {
    }

    public Settings getSettings() {
        return settings;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public Object getClock() {
        return new DefaultClock();
    }

    public void startUploads() {
    }
}
