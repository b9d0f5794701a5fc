// Stand-in for androidx.lifecycle.ViewModelProvider (also named h.c_2 / viewmodel.ViewModelResolver): one view model per class and owner.
package core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d1_2;

import java.util.HashMap;

public class ModelProvider {
    private final d1_2 owner;

    public ModelProvider(d1_2 owner) {
        this.owner = owner;
    }

    /** Returns the owner's instance of modelClass, creating it with its no-arg constructor once. */
    public ViewModel get(Class modelClass) {
        HashMap<String, ViewModel> store = owner.getViewModelStore();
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
