// Stand-in for com.google.android.gms.common.GoogleApiAvailability (isGooglePlayServicesAvailable): always answers that the services are available.
package services;

import android.content.Context;

public final class PlayServicesChecker {
    public static final PlayServicesChecker instance = new PlayServicesChecker();
    /** GOOGLE_PLAY_SERVICES_VERSION_CODE. */
    public static final int minVersion = 12451000;

    /** 0 is ConnectionResult.SUCCESS. */
    public int check(Context context, int minVersion) {
        // Arguments ignored; GoogleApiAvailability checks the installed services.
        return 0;
    }
}
