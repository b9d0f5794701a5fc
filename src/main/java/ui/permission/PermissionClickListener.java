package ui.permission;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog button handler whose action depends on mode: 0 passes the items as a String array to
 * ActivityCompat.requestPermissions with 10; any other mode passes the list to
 * activity.permissionResult.
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final TedPermissionActivity activity;
    public final List items;
    public final int mode;

    public PermissionClickListener(TedPermissionActivity activity, ArrayList arrayList, int i) {
        this.mode = i;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        List items = this.items;
        TedPermissionActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.getClass();
                // The array is sized to the list, so toArray fills this array in place instead of
                // allocating a new one.
                String[] permissions = new String[items.size()];
                items.toArray(permissions);
                ActivityCompat.requestPermissions(activity, permissions, 10);
                return;
            default:
                activity.permissionResult(items);
                return;
        }
    }
}
