/*
 * One listener class serves two dialog roles, chosen by kind at construction; both dismiss the
 * dialog before doing anything else.
 */
package folderdialog;

import android.content.DialogInterface;

import androidx.appcompat.widget.c4_2;

/**
 * The output-folder choice dialog. Kind 1 is the list: entry i (storage_options i + 1) opens the
 * folder picker on storage volume i, which c4_2.m takes as 2 for the first volume and 1 for the
 * second; a third entry passes 3 (see AdController.getExternalStorageUri). Kind 0 is the cancel
 * button and only dismisses.
 */
public final class FolderDialogListener implements DialogInterface.OnClickListener {
    public final c4_2 picker;
    public final int kind;

    public FolderDialogListener(c4_2 picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                // Maps the tapped index to the picker's volume code: 0 gives 2, 1 gives 1, and any
                // later index gives 3. The false flag is passed through unchanged.
                picker.m(which == 0 ? 2 : which == 1 ? 1 : 3, false);
                return;
            default:
                dialog.dismiss();
        }
    }
}
