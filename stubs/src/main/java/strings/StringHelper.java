// Stand-in for the Kotlin string helpers (the bundled names util.Strings, r.a_2, text.UrlBuilder): concatenation and a log line.
package strings;

import android.util.Log;

public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Logs message + value as a warning under tag. */
    public static void logValue(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
