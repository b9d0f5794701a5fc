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
    public d0_2 allImages;
    public d0_2 folderList;
    public d0_2 imageList;
    public d0_2 loadingState;

    {
        allImages = new d0_2();
        folderList = new d0_2();
        folderList.f(new ArrayList());
        imageList = new d0_2();
        loadingState = new d0_2();
    }

    public ImageListViewModel() {
    }


    /**
     * Recreates the holder with an empty list if it was cleared.
     */
    public final d0_2 getFolderList() {
        if (folderList == null) {
            folderList = new d0_2();
            ArrayList images = new ArrayList();
            folderList.g(images);
        }
        return folderList;
    }

    public final void postFolders(ArrayList images) {

        if (folderList == null) folderList = new d0_2();
        folderList.g(images);

    }
}
