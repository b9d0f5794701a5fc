// Stand-in for a measurement service action; never started in this build.
package actions;

import android.os.Bundle;

import analytics.AppInfo;
import analytics.ServiceConnector;

public class ServiceAction implements Runnable {
    public final ServiceConnector connector;
    public final AppInfo appInfo;
    public final Bundle bundle;
    public final int kind;

    public ServiceAction(ServiceConnector connector, AppInfo appInfo, Bundle bundle, int kind) {
        this.connector = connector;
        this.appInfo = appInfo;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
