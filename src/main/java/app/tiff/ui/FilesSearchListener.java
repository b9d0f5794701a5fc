package app.tiff.ui;

import app.handlers.SearchQueryListener;

import app.converted.ui.TiffFilesAdapter;

import model.ImageItem;

import java.util.ArrayList;

/**
 * Filters fragment.allFiles by case-insensitive substring match on file name, name without
 * extension, or type. The matches replace the adapter's items.
 */
public final class FilesSearchListener implements SearchQueryListener {
    public final TiffFilesFragment fragment;

    public FilesSearchListener(TiffFilesFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onQueryChanged(String query) {
        if (this.fragment.adapter != null) {
            ArrayList list = new ArrayList();
            // A file without a name is skipped. An exception, such as a null allFiles, ends the scan
            // early; the adapter then shows only the matches found so far. An empty query matches
            // every file.
            try {
                for (Object next : this.fragment.allFiles) {
                    String filename = ((ImageItem) next).name;
                    if (filename == null) continue;
                    // MediaLoader fills only the name, so the other two are taken from it.
                    String filenameWithoutExtension = filename.lastIndexOf('.') > 0 ? filename.substring(0, filename.lastIndexOf('.')) : filename;
                    String fileType = filename.substring(filename.lastIndexOf('.') + 1);

                    if (filename.toLowerCase().contains(query.toLowerCase()) || filenameWithoutExtension.toLowerCase().contains(query.toLowerCase()) || fileType.toLowerCase().contains(query.toLowerCase())) {
                        list.add(next);
                    }
                }
            } catch (Exception e) {
            }
            TiffFilesAdapter conversionAdapter = this.fragment.adapter;
            if (conversionAdapter != null) {
                conversionAdapter.items = new ArrayList<>(list);
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
