// Stand-in for androidx.lifecycle.ViewModelStoreOwner: owner of a view-model store.
package androidx.lifecycle;

import java.util.HashMap;

public interface ViewModelStoreOwner {
    /** The owner's store: one view model per key, kept for the owner's life. */
    HashMap<String, ViewModel> getViewModelStore();
}
