// Stand-in for androidx.core.app.NotificationCompat.Action (obfuscated b0.n_2): icon, title and intent of a notification button.
package b0;

import android.app.PendingIntent;

public class n_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public n_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
