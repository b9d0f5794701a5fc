/*
 * Starts multi-select on a long press. It registers the adapter as the selection's callback, locks
 * the selection UI, and marks the pressed entry as selected. Mode 0 works on the converted list
 * and convertedSelection; any other mode works on the TIFF list and tiffSelection.
 */
package app.converted.ui;

import android.view.View;

import app.gallery.ImageListViewModel;
import app.picker.ConvertedEntry;

import model.ImageItem;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder holder,
            int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

	@Override
	public final boolean onLongClick(View view) {
		switch(mode) { 
        case 0: {

        ConvertedListAdapter convertedListAdapter = (ConvertedListAdapter)adapter;
        ConvertedEntry ent = (ConvertedEntry)item;
        ConvertedViewHolder holderRef = (ConvertedViewHolder)holder;
        convertedListAdapter.getClass();

        ImageListViewModel.convertedSelection.setCallback(convertedListAdapter);
        ImageListViewModel.convertedSelection.lockSelectionUi();

        var vis = new VisibilityUpdater(holderRef,1);
        // The entry is forced to selected rather than toggled, and VisibilityUpdater mode 1 can
        // only show the check mark.
        ImageListViewModel.convertedSelection.setSelected(ent.uri,ent, true, vis);
        break;
    }
        default: {

        TiffFilesAdapter tiffFilesAdapter = (TiffFilesAdapter)adapter;
        ImageItem selEntry = (ImageItem)item;
        TiffFilesSelection holderRef = (TiffFilesSelection)holder;
        tiffFilesAdapter.getClass();

        ImageListViewModel.tiffSelection.setCallback(tiffFilesAdapter);
        ImageListViewModel.tiffSelection.lockSelectionUi();
        var tiffSel = new TiffSelectionCallback(holderRef,2);
        ImageListViewModel.tiffSelection.setSelectedEntry(selEntry.uri,selEntry, true, tiffSel);

    } 
    } 
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
		}
}
