package app.tiff.ui;

import app.handlers.SearchQueryListener;

import app.converted.ui.TiffFilesAdapter;

import app.model.TiffFile;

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
            // An exception, such as a null name field or a null allFiles, ends the scan early. The
            // adapter then shows only the matches found so far. An empty query matches every file.
            try {
                for (Object next : this.fragment.allFiles) {
                    String filename = ((TiffFile) next).fileName;
                    String filenameWithoutExtension = ((TiffFile) next).fileNameWithoutExtension;
                    String fileType = ((TiffFile) next).fileType;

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
