/*
 * Permission checks against the context taken from TedPermissionProvider when the class loads.
 * areAllGranted returns false at the first denied permission and true for an empty list.
 */
package ui.permission;

import android.content.Context;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionUtils {
    public static final Context appContext;

    static {
        // Read once in the static initializer, so a null at class-load time stays null.
        appContext = TedPermissionProvider.context;
    }

    /**
     * SYSTEM_ALERT_WINDOW is checked through Settings.canDrawOverlays. Any other permission counts
     * as denied when ContextCompat.checkSelfPermission returns nonzero.
     */
    public static boolean isDenied(String str) {
        if (str.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
            return !Settings.canDrawOverlays(appContext);
        }
        Context context = appContext;
        // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
        return ContextCompat.checkSelfPermission(context, str) != 0;
    }

    public static boolean areAllGranted(String... strArr) {
        for (String str : strArr) {
            if (isDenied(str)) {
                return false;
            }
        }
        return true;
    }
}
