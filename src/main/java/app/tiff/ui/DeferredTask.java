/*
 * Selects every item shown on one of two lists when select-all is triggered. Kind 0 expects a
 * ConvertedFragment and records each converted entry in the static convertedSelection. Any other
 * kind expects a TiffFilesFragment and marks each of its items in the static tiffSelection. In
 * both cases the adapter is refreshed once afterwards so the rows redraw.
 */
package app.tiff.ui;

import app.convert.ConvertRequest;
import app.convert.SelectionState;
import app.converted.ui.ConvertedListAdapter;
import app.converted.ui.TiffFilesAdapter;
import app.gallery.ImageListViewModel;
import app.handlers.MainActivityCallbacks;
import app.handlers.SelectAllHandler;

import app.picker.ConvertedEntry;

import model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public final class DeferredTask implements SelectAllHandler {
    /**
     * Must agree with the target's type: 0 needs a ConvertedFragment and anything else a
     * TiffFilesFragment, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void execute() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ConvertedFragment fragment = (ConvertedFragment) target;
                ConvertedListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    for (ConvertedEntry item : (ArrayList<ConvertedEntry>) adapter.items) {
                        SelectionState selection = ImageListViewModel.convertedSelection;
                        String key = item.uri;
                        ConvertRequest request = new ConvertRequest(item, true);

                        // Keyed by uri, so an entry that is already selected is replaced rather
                        // than added twice.
                        selection.entries.put(key, request);

                        MainActivityCallbacks callbacks =
                                (MainActivityCallbacks) selection.host;

                        // The badge is updated after each put, so n entries cause n calls; with no
                        // host registered, the count is not pushed.
                        if (callbacks != null) {
                            callbacks.updateBadgeCount();
                        }
                    }

                    fragment.adapter.notifyDataSetChanged();
                }
                break;

            default:
                TiffFilesAdapter tiffAdapter =
                        ((TiffFilesFragment) target).adapter;

                if (tiffAdapter != null) {
                    List list = tiffAdapter.items;

                    // A null list selects nothing, but the adapter is still notified.
                    if (list != null) {
                        for (ImageItem entry : (List<ImageItem>) list) {
                            ImageListViewModel.tiffSelection.setSelectedEntry(
                                    entry.uri,
                                    entry,
                                    true,
                                    null
                            );
                        }
                    }

                    tiffAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
