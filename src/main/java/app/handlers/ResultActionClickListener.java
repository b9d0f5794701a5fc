/*
 * Handles three button actions of ConvertedTIFFResult, chosen by mode. For details, a progress
 * dialog is shown and ImageInfoTask mode 0 runs on BackgroundRunner. The same dialog goes to
 * ConversionDoneCallback, which dismisses it before showing the details. Delete only prompts:
 * ResultDialogClickListener mode 0 on the positive button deletes, and mode 1 on the negative
 * button dismisses.
 */
package app.handlers;

import android.view.View;

import app.ads.AdController;
import app.convert.BackgroundRunner;
import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.ConvertedTIFFResult;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import share.ShareUtils;

/**
 * Click actions of ConvertedTIFFResult.
 * mode 0: share the image
 * mode 1: load and show the image details
 * other: ask to delete the image
 */
public final class ResultActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ConvertedTIFFResult owner;

    public ResultActionClickListener(ConvertedTIFFResult owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                share();
                break;
            case 1:
                showDetails();
                break;
            default:
                delete();
                break;
        }
    }

    private void share() {
        ShareUtils.shareFile(owner.context, String.valueOf(owner.uri));
    }

    private void showDetails() {
        // With no uri, the details action shows no dialog and starts no task.
        if (owner.uri == null) return;
        final AdController progressDialog = new AdController(27, 0);
        progressDialog.showProgressDialog(owner.context, owner.getString(R.string.proccessing));
        BackgroundRunner.execute(
                new ImageInfoTask(owner, 0),
                new ConversionDoneCallback(owner, progressDialog, 0));
    }

    private void delete() {
        AppUtils.showAlertDialog(owner.context, owner.getString(R.string.delete_image),
                owner.getString(R.string.yes),
                owner.getString(R.string.no),
                new ResultDialogClickListener(owner, 0),
                new ResultDialogClickListener(owner, 1),
                false);
    }
}
