/*
 * Applies a row's checked state to its check-mark icon; the mode decides whether an unchecked
 * state hides it.
 */
package app.converted.ui;

import android.view.View;

/**
 * In mode 1 the check mark is shown or hidden to match the state. Any other mode shows it on true
 * and leaves it alone on false, as VisibilityUpdater does for the converted list.
 */
public final class TiffSelectionCallback implements CheckListener {
    public final int mode;
    public final TiffFilesSelection holder;

    public TiffSelectionCallback(TiffFilesSelection holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void setChecked(boolean checked) {
        if (checked) {
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            // Other modes leave the icon as it was, so a mark once shown stays until something
            // else hides it.
            holder.checkedIcon.setVisibility(View.GONE);
        }
    }
}
