/*
 * On click, sets an output-folder result handler on the shared controller and counts the storage
 * volumes. With one or no option it lets the controller go on through m(2, false); otherwise it
 * shows a dialog listing the storage options. The dialog's item and Cancel buttons both call back
 * into the same controller.
 */
package imageexport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.c4_2;

import com.google.android.gms.internal.ads.cq0;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdController;

import folderdialog.FolderDialogListener;

import app.tasks.OutputFolderResult;

import java.util.ArrayList;
import java.util.List;

public final class FolderPickerClickListener implements View.OnClickListener {
    public final c4_2 controller;
    public final Context context;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public FolderPickerClickListener(c4_2 controller, Context context, TextView firstLabel, TextView secondLabel) {
        this.controller = controller;
        this.context = context;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View view) {
        // A new OutputFolderResult bound to the two labels replaces controller.c on each click.
        OutputFolderResult listener = new OutputFolderResult(context, firstLabel, secondLabel, 17);
        
        c4_2 controller = this.controller;
        controller.c = listener;
        
        AppCompatActivity viewer = (AppCompatActivity) controller.d;
        // The volume count is the size of adController.second, built for the controller's activity
        // with code 28.
        AdController adController = new AdController(viewer, 28);
        int volumeCount = ((List) adController.second).size();
        
        String[] stringArray = ((AppCompatActivity)controller.d).getResources().getStringArray(R.array.storage_options);
        ArrayList list = new ArrayList();
        // Index 0 of storage_options is never offered. One entry is added per item, up to three,
        // so volumeCount 2 adds entries 1 and 2.
        if (volumeCount > 0) list.add(stringArray[1]);
        if (volumeCount > 1) list.add(stringArray[2]);
        // storage_options must hold index 3 whenever three or more volumes are found, or this read
        // throws.
        if (volumeCount > 2) list.add(stringArray[3]);
        
        // With at most one entry there is nothing to choose; for example, volumeCount 1 adds a
        // single entry and skips the dialog.
        if (list.size() <= 1) {
            controller.m(2, false);
        } else {
            Activity activity = (AppCompatActivity) controller.d;
            // The dialog is built only for a live activity, and liveness is checked again before
            // show.
            if (activity != null && !activity.isDestroyed()) {
                AppCompatActivity viewer2 = (AppCompatActivity) controller.d;
                cq0 builder = new cq0(viewer2);
                AlertController.AlertParams params = (AlertController.AlertParams) builder.c;
                params.mTitle = params.mContext.getText(R.string.select_output_folder);
                CharSequence[] sequences = (CharSequence[]) list.toArray(new String[list.size()]);
                // Item taps use code 1 and Cancel uses code 0, both on the same controller.
                FolderDialogListener itemListener = new FolderDialogListener(controller, 1);
                params.mItems = sequences;
                params.mOnClickListener = itemListener;
                FolderDialogListener cancelListener = new FolderDialogListener(controller, 0);
                params.mNegativeButtonText = params.mContext.getText(R.string.cancel);
                params.mNegativeButtonListener = cancelListener;
                Dialog dialog = builder.o();
                if (!((AppCompatActivity)controller.d).isDestroyed()) {
                    dialog.show();
                }
            }
        }
    }
}
