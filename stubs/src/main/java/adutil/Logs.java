// Stand-in for Google Mobile Ads' logging utility (obfuscated): errors go to the Android log under "Ads".
package adutil;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
