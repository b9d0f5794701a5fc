/*
 * Reacts to two completion events for an owner whose type depends on kind. Each method acts only
 * for its own kind and ignores the rest. A matching kind with an owner of the wrong type fails at
 * the cast.
 */
package app.ads;

import androidx.viewpager2.widget.ViewPager2;

import app.convert.BooleanCallback;
import app.convert.DoneCallback;
import app.converted.ui.ConvertedItemClickListener;
import app.converted.ui.VisibilityUpdater;
import app.gallery.ImageListViewModel;
import app.handlers.MainMenuClickListener;

/**
 * A merged callback; kind picks the role and the type of owner.
 * 27: DoneCallback after the main screen's "convert selected" (owner MainMenuClickListener): the
 * TIFF selection is cleared and the Converter tab is shown.
 * 29: BooleanCallback of a tapped converted row (owner ConvertedItemClickListener): shows or hides
 * its check mark.
 */
public final class AdToggleCallback implements DoneCallback, BooleanCallback {
    public final Object owner;
    public final int kind;

    public AdToggleCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        if (kind == 27) {
            MainMenuClickListener listener = (MainMenuClickListener) owner;
            // A destroyed activity has lost its pager and views, so nothing is reset or moved.
            if (listener.mainActivity.isDestroyed()) {
                return;
            }
            if (ImageListViewModel.tiffSelection != null) {
                ImageListViewModel.tiffSelection.reset();
            }
            // The Converter is page 1 at every API level.
            ((ViewPager2) listener.mainActivity.binding.viewPager).setCurrentItem(1, true);
        }
    }

    @Override
    public void onResult(boolean success) {
        if (kind == 29) {
            // A fresh VisibilityUpdater on the row's holder applies each result; nothing is kept
            // between taps.
            new VisibilityUpdater(((ConvertedItemClickListener) owner).holder, 0).onResult(success);
        }
    }
}
