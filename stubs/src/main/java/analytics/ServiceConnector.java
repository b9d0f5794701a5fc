// Stand-in for the measurement service connector; never started in this build.
package analytics;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceConnector extends ScopedComponent {
    /** Never connected here. */
    public MeasurementService service;

    public ServiceConnector(AnalyticsRuntime owner) {
        super(owner);
    }

    public static void handleDisconnect(ServiceConnector connector, ComponentName name) {
        connector.service = null;
    }

    public void resetData() {
    }

    public void disconnect() {
        service = null;
    }

    public void requestInstanceId(AtomicReference reference) {
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo();
    }

    public void enqueue(Runnable action) {
    }

    public void markActive() {
    }
}
