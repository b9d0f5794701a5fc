// Stand-in for androidx.core.app.ServiceCompat (obfuscated d3.c_2): startForeground with the manifest's dataSync type.
package d3;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

public final class c_2 {
    private c_2() {
    }

    public static void p(Service service, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            service.startForeground(id, notification);
        }
    }
}
