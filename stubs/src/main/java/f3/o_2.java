// Stand-in for a shrunk statics holder (f3.o_2): the app's notification channel.
package f3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class o_2 {
    private o_2() {
    }

    /** The app's notification channel (id eb.o_2.CHANNEL_ID) under the given name. */
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(eb.o_2.CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
