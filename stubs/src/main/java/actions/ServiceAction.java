// Stand-in for a measurement service action; never started in this build.
package actions;

import android.os.Bundle;

import analytics.AppInfo;
import analytics.ServiceConnector;

public class ServiceAction implements Runnable {
    public ServiceAction(ServiceConnector connector, AppInfo appInfo, Bundle bundle, int kind) {
    }

    @Override
    public void run() {
    }
}
