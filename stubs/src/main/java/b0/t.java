// Stand-in for androidx.core.app.NotificationCompat.Builder (obfuscated b0.t: c = setContentText, b = actions, d = set flag, a = build), over Notification.Builder.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public class t {
    /** The notification's actions (b0.n_2). */
    public final ArrayList b = new ArrayList();
    private final Context context;
    private final Notification.Builder builder;
    private int flags;

    public t(Context context, String channelId) {
        this.context = context;
        this.builder = new Notification.Builder(context, channelId);
    }

    public t setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public t setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public t setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public t setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** setContentText. */
    public t c(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Sets a Notification flag (8 = FLAG_ONLY_ALERT_ONCE). */
    public void d(int flag) {
        flags |= flag;
    }

    /** build. */
    public Notification a() {
        builder.setActions();
        for (Object action : b) {
            n_2 a = (n_2) action;
            builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, a.icon), a.title, a.intent).build());
        }
        Notification notification = builder.build();
        notification.flags |= flags;
        return notification;
    }
}
