/*
 * Gives ImageViewerActivity a save handler and a popup-dismiss handler. onSave exports only the
 * page under the pager. It runs ExtractPagesTask on BackgroundRunner with an ExportState that
 * holds the loading dialog, followed by CompletionHandler mode 1 with the same PreviewCallback.
 * Dismissing the popup stores false under the high_quality_preview preference.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import base.ExtractPagesTask;

import app.convert.BackgroundRunner;
import app.convert.CompletionHandler;
import app.convert.ExportState;

import app.tasks.PrefsUtils;

import app.dialogs.AppUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import imageexport.SaveCallback;

import java.util.ArrayList;

import model.PickerCallback;

import popup.DismissListener;

import ui.PreviewCallback;

/**
 * Implements SaveCallback (saves current page) and DismissListener (turns off high quality preview)
 * for ImageViewerActivity.
 */
public final class ViewerPageListener implements SaveCallback, DismissListener {
    public final ImageViewerActivity viewer;

    public ViewerPageListener(ImageViewerActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onSave(String name, int quality, String password) {
        ArrayList<PickerCallback> selectedPages = new ArrayList<>();
        // If the pager position is past the end of pages, the list stays empty and the export
        // still runs with no pages.
        if (((ViewPager2) viewer.binding.viewPager).getCurrentItem() < viewer.pages.size()) {
            selectedPages.add((PickerCallback) viewer.pages.get(((ViewPager2) viewer.binding.viewPager).getCurrentItem()));
        }
        ExportState ctx = new ExportState(viewer.activity);
        PreviewCallback callback = new PreviewCallback(this, 27);
        Context ownerActivity = (Activity) ctx.activity;
        // The dialog is stored on the ExportState, not on the viewer, so the viewer's
        // loadingDialog field is unchanged.
        ctx.loadingDialog = AppUtils.createLoadingDialog(ownerActivity, ownerActivity.getString(R.string.proccessing));
        // name, quality and password pass unchecked to ExtractPagesTask.
        BackgroundRunner.execute(
                new ExtractPagesTask(ctx, selectedPages, password, quality, name, callback),
                new CompletionHandler(ctx, 1, callback));
    }

    @Override
    public void onDismiss(View view) {
        PrefsUtils.setBoolean(viewer.activity, "high_quality_preview", false);
    }
}
