// Stand-in for androidx.lifecycle.ViewModelStoreOwner (obfuscated d1_2): owner of a view-model store.
package androidx.lifecycle;

import java.util.HashMap;

public interface d1_2 {
    /** The owner's store: one view model per key, kept for the owner's life. */
    HashMap<String, ViewModel> getViewModelStore();
}
