// Stand-in for androidx.core.content.ContextCompat statics (obfuscated f3.o_2, also named compat.ApiCompat): foreground services, receivers, the app's channel.
package f3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class o_2 {
    private o_2() {
    }

    /** startForegroundService. */
    public static void k(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** registerReceiver, exported (flag RECEIVER_EXPORTED from API 33). */
    public static void l(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** registerReceiver, as l. */
    public static void w(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        l(context, receiver, filter);
    }

    /** The app's notification channel (id eb.o_2.CHANNEL_ID) under the given name. */
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(eb.o_2.CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
