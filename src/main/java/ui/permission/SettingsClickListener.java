/*
 * Dialog button handler for TedPermissionActivity that either sends the user to a system settings
 * screen or runs the permission check again, as the mode decides. The two settings screens return
 * to the activity under different request codes, so its result handling can tell them apart.
 */
package ui.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

/**
 * Mode 0 opens this app's details screen in system settings with request code 2000. Mode 1 calls
 * checkPermissions(false). Any other mode opens the overlay permission screen with request code 31.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final int mode;

    public SettingsClickListener(TedPermissionActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        TedPermissionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The package name comes from PermissionUtils.appContext and is given as a
                // package: URI, so the details screen opens for that context's package.
                activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + PermissionUtils.appContext.getPackageName())), 2000);
                return;
            case 1:
                activity.checkPermissions(false);
                return;
            default:
                // The overlay screen is aimed at activity.packageName through Uri.fromParts, which
                // builds the package: URI from the scheme and the name.
                activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", activity.packageName, null)), 31);
                return;
        }
    }
}
