// Stand-in for androidx.activity.OnBackPressedDispatcher: hands a back press to the last enabled callback.
package androidx.activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    /** Adds callback; it is dropped when the owner is destroyed (the owner calls clear). */
    public void addCallback(Object owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    /** Returns true when an enabled callback handled the press. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }

    public void clear() {
        for (OnBackPressedCallback callback : callbacks) {
        }
        callbacks.clear();
    }
}
