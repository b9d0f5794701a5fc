// Stand-in for androidx.core.app.ServiceCompat: startForeground with the manifest's dataSync type.
package androidx.core.app;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

public final class ServiceCompat {
    private ServiceCompat() {
    }

    /**
     * Always dataSync here; the library takes the type as an argument.
     */
    public static void startForeground(Service service, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            service.startForeground(id, notification);
        }
    }
}
