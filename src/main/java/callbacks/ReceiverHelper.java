/*
 * Decides what one back press does; for the main screen it reads the two static selections of
 * ImageListViewModel. A press that ends a selection is consumed without closing anything, so a
 * second press is needed to close the screen.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.gallery.ImageListViewModel;

/**
 * Back-press handler of a screen; kind picks the screen.
 * 5: the main screen. A back press first ends an active selection (converted images, then TIFF
 * files); with none it closes the screen.
 * Any other kind (6: the PDF reader) closes the screen.
 */
public final class ReceiverHelper extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public ReceiverHelper(Object owner, boolean enabled, int kind) {
        // The callback is only called while it is enabled.
        super(enabled);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 5) {
            // The null checks cover selections that do not exist yet; the converted images win
            // when both selections are active.
            if (ImageListViewModel.convertedSelection != null && ImageListViewModel.convertedSelection.isActive()) {
                ImageListViewModel.convertedSelection.reset();
                return;
            }
            if (ImageListViewModel.tiffSelection != null && ImageListViewModel.tiffSelection.isActive()) {
                ImageListViewModel.tiffSelection.reset();
                return;
            }
        }
        ((Activity) owner).finish();
    }
}
