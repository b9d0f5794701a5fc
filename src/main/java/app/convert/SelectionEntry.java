package app.convert;

import oa.PickerItem;

/* SELECTION ENTRY */

public final class SelectionEntry {
    /**
     * Value type of entries in non-zero modes. setSelectedEntry only creates it with selected
     * true.
     */
    public final PickerItem item;
    public final boolean selected;

    public SelectionEntry(PickerItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
