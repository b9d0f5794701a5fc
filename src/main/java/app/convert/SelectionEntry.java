/*
 * Immutable pair of an image item and its selected flag, stored by SelectionState outside mode 0.
 */
package app.convert;

import model.ImageItem;

/* SELECTION ENTRY */

public final class SelectionEntry {
    public final ImageItem item;
    public final boolean selected;

    public SelectionEntry(ImageItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
