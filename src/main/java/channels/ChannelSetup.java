/*
 * A single static hook with an empty body, so calling it any number of times has no effect.
 */
package channels;

/**
 * Runs before the conversion notification channel is created. Nothing has to be prepared on the
 * platform's own NotificationManager, so this does nothing.
 */
public final class ChannelSetup {

    public static void prepare() {
    }
}
