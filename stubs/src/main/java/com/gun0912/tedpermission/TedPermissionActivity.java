// Stand-in for TedPermission's TedPermissionActivity: asks for the permissions of its intent and reports the result to the newest listener.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.permission.PermissionClickListener;
import ui.permission.PermissionUtils;
import ui.permission.SettingsClickListener;

/**
 * Intent extras: "permissions" (String[]), optional "rationale_message" (shown once before the
 * request) and "deny_message" (offers the app settings after a denial). The result goes to the
 * PermissionListener pushed last on permissionListenerStack.
 */
public class TedPermissionActivity extends Activity {
    private static final String OVERLAY = "android.permission.SYSTEM_ALERT_WINDOW";
    public static ArrayDeque permissionListenerStack;
    public String packageName;
    private String[] permissions;
    private CharSequence rationaleMessage;
    private CharSequence denyMessage;
    private boolean rationaleShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is ignored, so a recreated activity rereads only the intent and may
        // show the rationale again; the library saves and restores these fields.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra("permissions");
        if (permissions == null) {
            permissions = new String[0];
        }
        // Only the two messages are read; the library also takes titles and button texts from the
        // intent.
        rationaleMessage = intent.getCharSequenceExtra("rationale_message");
        denyMessage = intent.getCharSequenceExtra("deny_message");
        packageName = getPackageName();
        if (Arrays.asList(permissions).contains(OVERLAY) && !Settings.canDrawOverlays(this)) {
            showOverlayDialog();
        } else {
            checkPermissions(false);
        }
    }

    /** After the settings screen (fromSettings) the denied ones are final. */
    public void checkPermissions(boolean fromSettings) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.isDenied(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionResult(null);
        } else if (fromSettings || (denied.size() == 1 && denied.contains(OVERLAY))) {
            permissionResult(denied);
        } else if (!rationaleShown && !TextUtils.isEmpty(rationaleMessage)) {
            rationaleShown = true;
            new AlertDialog.Builder(this).setMessage(rationaleMessage).setCancelable(false)
                    .setNegativeButton(android.R.string.ok, new PermissionClickListener(this, denied, 0))
                    .show();
        } else {
            denied.remove(OVERLAY);
            androidx.core.app.ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), 10);
        }
    }

    /** Null or empty means all granted. */
    public void permissionResult(List denied) {
        finish();
        overridePendingTransition(0, 0);
        PermissionListener listener = permissionListenerStack == null ? null : (PermissionListener) permissionListenerStack.pop();
        if (listener == null) {
            return;
        }
        if (denied == null || denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.isDenied(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty() || TextUtils.isEmpty(denyMessage)) {
            permissionResult(denied);
            return;
        }
        new AlertDialog.Builder(this).setMessage(denyMessage).setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new PermissionClickListener(this, denied, 1))
                .setPositiveButton("Settings", new SettingsClickListener(this, 0))
                .show();
    }

    private void showOverlayDialog() {
        new AlertDialog.Builder(this).setMessage(denyMessage != null ? denyMessage : OVERLAY).setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new SettingsClickListener(this, 1))
                .setPositiveButton("Settings", new SettingsClickListener(this, 2))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2000) {
            checkPermissions(true);
        } else if (requestCode == 31) {
            checkPermissions(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
