// Stand-in for androidx.lifecycle.ViewModelProvider: one view model per class and owner.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelProvider {
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    /** Returns the owner's instance of modelClass, creating it with its no-arg constructor once. */
    public ViewModel get(Class modelClass) {
        HashMap<String, ViewModel> store = owner.getViewModelStore();
        // A class with no canonical name just gives a key ending in null here; the library throws
        // IllegalArgumentException.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.get(key);
        if (!modelClass.isInstance(model)) {
            try {
                model = (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(key, model);
        }
        return model;
    }
}
