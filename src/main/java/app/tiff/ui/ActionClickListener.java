/*
 * Handles button clicks on the converter screen, with the kind fixed at construction choosing the
 * action. Kinds 0 and 2 open the fragment's file picker for multiple selection and route the
 * results to ImportCallbacks. Kind 1 starts conversion, first passing through a one-time
 * notification-permission step. Kind 3 confirms clearing the chosen files, and any other kind
 * confirms cancelling a running conversion. Both confirmation dialogs hand their buttons to
 * DialogClickListener, which acts on the same fragment.
 */
package app.tiff.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.c4_2;

import app.dialogs.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import coroutines.MemoryUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import picker.PickMode;

import ui.permission.PermissionUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 and 2 pick files, 1 converts, 3 clears, and every other value cancels.
     */
    public final int kind;
    public final ConverterFragment fragment;

    public ActionClickListener(ConverterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both picker cases request multiple selection, so one click can import several files.
        PickMode mode = PickMode.MULTIPLE;
        int kind = this.kind;
        ConverterFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                int selectDefault = ConverterFragment.DEFAULT_VALUE;
                AppCompatActivity activity = fragment.getActivity();

                // The picker opens only on a MainActivity host with a filePicker; otherwise the
                // click does nothing.
                if (activity != null && activity instanceof MainActivity) {
                    c4_2 filePicker = fragment.filePicker;

                    if (filePicker != null) {
                        filePicker.k(mode, new ImportCallbacks(fragment));
                    }
                }
                return;

            case 1:
                int notificationDefault = ConverterFragment.DEFAULT_VALUE;
                Context context = fragment.getActivity();

                // Read from the app's private preferences, named after the package.
                // ImportCallbacks.onToggle stores true under this key, so once that has run, later
                // clicks skip the permission step and open the convert dialog directly.
                if (!context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getBoolean("notification_permission_shown", false)) {

                    Context ctx = fragment.getActivity();
                    ImportCallbacks callbacks = new ImportCallbacks(fragment);

                    // POST_NOTIFICATIONS is a runtime permission only from API 33; on older
                    // versions the flow goes straight on to onToggle.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (PermissionUtils.areAllGranted("android.permission.POST_NOTIFICATIONS")) {
                            callbacks.onToggle(true);
                        } else {
                            // Not yet granted: ask with a title and a rationale string, handing
                            // over the same callbacks object whose onToggle opens the convert
                            // dialog.
                            MemoryUtils.requestPermission(
                                    ctx,
                                    ctx.getString(R.string.notification_permission),
                                    ctx.getString(R.string.notification_permission_rational),
                                    callbacks,
                                    "android.permission.POST_NOTIFICATIONS"
                            );
                        }
                    } else {
                        callbacks.onToggle(true);
                    }

                } else {
                    // Permission step already done: show the convert dialog, with
                    // ConversionProgressCallbacks as its listener.
                    AppUtils.showConvertDialog(
                            fragment.getContext(),
                            fragment.filePicker,
                            new ConversionProgressCallbacks(fragment)
                    );
                }
                return;

            case 2:
                int addDefault = ConverterFragment.DEFAULT_VALUE;
                AppCompatActivity mainActivity = fragment.getActivity();

                // Same picker flow as kind 0.
                if (mainActivity != null && mainActivity instanceof MainActivity) {
                    c4_2 host = fragment.filePicker;

                    if (host != null) {
                        host.k(
                                mode,
                                new ImportCallbacks(fragment)
                        );
                    }
                }
                return;

            case 3:
                int clearDefault = ConverterFragment.DEFAULT_VALUE;

                // Clearing has a handler only for yes (kind 0, which posts an empty file list);
                // no passes null.
                AppUtils.showAlertDialog(
                        fragment.getContext(),
                        fragment.getString(R.string.cancel_selected_files),
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.no),
                        new DialogClickListener(fragment, 0),
                        null,
                        true
                );
                return;

            default:
                int cancelDefault = ConverterFragment.DEFAULT_VALUE;

                // Cancel confirmation: yes uses DialogClickListener kind 1, which sets
                // ConversionService.cancelled and shows the canceling label; no uses kind 2, which
                // dismisses the dialog.
                AppUtils.showAlertDialog(
                        fragment.getContext(),
                        fragment.getString(R.string.cancel_conversion),
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.no),
                        new DialogClickListener(fragment, 1),
                        new DialogClickListener(fragment, 2),
                        false
                );
                return;
        }
    }
}
