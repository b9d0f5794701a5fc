/*
 * A ViewModel whose instance initializer creates four holder fields for converted entries,
 * converter files, the image list and loading state, seeding the converter-files holder with an
 * empty list. MediaLoader fills convertedEntries, imageList and loadingState from its run method.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import java.util.ArrayList;

import app.convert.SelectionState;

public final class ImageListViewModel extends ViewModel {

    /**
     * Static, so both selections are shared by every instance of this ViewModel.
     */
    public static SelectionState convertedSelection;
    public static SelectionState tiffSelection;
    public d0_2 convertedEntries;
    public d0_2 converterFiles;
    public d0_2 imageList;
    public d0_2 loadingState;

    {
        convertedEntries = new d0_2();
        converterFiles = new d0_2();
        converterFiles.f(new ArrayList());
        imageList = new d0_2();
        loadingState = new d0_2();
    }

    public ImageListViewModel() {
    }


    /**
     * If converterFiles has been nulled, it is rebuilt with an empty list first, so this getter
     * does not return null.
     */
    public final d0_2 getConverterFiles() {
        if (converterFiles == null) {
            converterFiles = new d0_2();
            ArrayList images = new ArrayList();
            converterFiles.g(images);
        }
        return converterFiles;
    }

    /**
     * A null holder is replaced before the list is handed over, so the call does not dereference
     * null.
     */
    public final void postConverterFiles(ArrayList images) {

        if (converterFiles == null) converterFiles = new d0_2();
        converterFiles.g(images);

    }
}
