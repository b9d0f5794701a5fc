// Stand-in for the measurement utils; never started in this build.
package analytics;

import android.content.Context;
import android.text.TextUtils;

public class AnalyticsUtils extends ScopedComponent {
    public AnalyticsUtils(Object owner) {
        super(owner);
    }

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    /** Whether either stored id differs from the current one. */
    public static boolean hasAppIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !TextUtils.equals(gmpAppId, storedGmpAppId) || !TextUtils.equals(admobAppId, storedAdmobAppId);
    }

    public void prepare() {
    }

    public boolean isDebugApp(String name) {
        return false;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public void sendLong(com.google.android.gms.internal.measurement.k0_2 receiver, Long value) {
    }
}
