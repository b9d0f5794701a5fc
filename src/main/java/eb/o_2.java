/*
 * Static helpers in a class that cannot be instantiated. e builds the ongoing conversion
 * notification on the app's channel. a guards a Kotlin lambda call by rejecting anything that is
 * neither of the two function types.
 */
package eb;

/**
 * Merged helper. a() is Kotlin's lambda arity check before a block is invoked.
 */
public final class o_2 {

    /** Id of the app's notification channel, created by f3.o_2.createChannel. */
    public static final String CHANNEL_ID = "tiff_converter_channel";

    private o_2() {
    }

    /**
     * The conversion notification: app icon and name, opens contentIntent, ongoing.
     */
    public static androidx.core.app.NotificationCompat.Builder e(android.content.Context context, android.app.PendingIntent contentIntent) {
        // On Android 8 and later, a notification is shown only if its channel id matches a channel
        // that was already created.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(zalbezo.tiff.image.file.viewer.jpg.converter.R.drawable.ic_launcher_foreground);
        builder.setContentTitle(context.getString(zalbezo.tiff.image.file.viewer.jpg.converter.R.string.app_name));
        builder.setContentIntent(contentIntent);
        // Ongoing keeps the user from swiping the notification away while a conversion runs.
        builder.setOngoing(true);
        return builder;
    }

    /** Checks that block is a function object; a null block throws NullPointerException. */
    public static void a(Object block) {
        if (!(block instanceof db.p_2) && !(block instanceof db.l_2)) {
            throw new ClassCastException(String.valueOf(block) + " is not a function");
        }
    }
}
