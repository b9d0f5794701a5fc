package ui.permission;

import android.content.Context;
import android.provider.Settings;

import b0.f_2;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionUtils {
    public static final Context appContext;

    static {
        Context context = TedPermissionProvider.a;
        appContext = context;
    }

    /**
     * SYSTEM_ALERT_WINDOW is checked through Settings.canDrawOverlays. Any other permission counts
     * as denied when f_2.a returns nonzero.
     */
    public static boolean isDenied(String str) {
        if (str.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
            return !Settings.canDrawOverlays(appContext);
        }
        Context context = appContext;
        return f_2.a(context, str) != 0;
    }

    /**
     * An empty argument list counts as all granted.
     */
    public static boolean areAllGranted(String... strArr) {
        for (String str : strArr) {
            if (isDenied(str)) {
                return false;
            }
        }
        return true;
    }
}
