/*
 * A ViewModel that only holds one folders field, created eagerly.
 */
package app.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

public final class FolderViewModel extends ViewModel {


    public d0_2 folders = new d0_2();

    public FolderViewModel() {
    }
}
