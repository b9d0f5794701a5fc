// Stand-in for androidx.core.app.NotificationCompat: its Builder, over Notification.Builder, and Action.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public class NotificationCompat {
    private NotificationCompat() {
    }

    public static class Builder {
        /** The notification's actions (NotificationCompat.Action). */
        public final ArrayList mActions = new ArrayList();
        private final Context context;
        private final Notification.Builder builder;
        private int flags;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Sets a Notification flag, such as FLAG_ONLY_ALERT_ONCE. */
        public void setFlag(int flag) {
            flags |= flag;
        }

        public Notification build() {
            builder.setActions();
            for (Object action : mActions) {
                Action a = (Action) action;
                builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, a.icon), a.title, a.intent).build());
            }
            Notification notification = builder.build();
            notification.flags |= flags;
            return notification;
        }
    }

    /** Icon, title and intent of a notification button. */
    public static class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent intent;

        public Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = title;
            this.intent = intent;
        }
    }
}
