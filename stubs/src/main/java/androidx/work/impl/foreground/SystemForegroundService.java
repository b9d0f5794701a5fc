// Stand-in for WorkManager's SystemForegroundService; only its NotificationManager e is named, by a runnable never posted for it.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager e;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only gets the notification manager; WorkManager's service also starts its foreground
        // dispatcher here.
        e = getSystemService(NotificationManager.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
