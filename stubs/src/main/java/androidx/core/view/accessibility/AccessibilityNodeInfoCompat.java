// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat: its AccessibilityActionCompat(int id).
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoCompat {
    private AccessibilityNodeInfoCompat() {
    }

    /** One accessibility action, by id. */
    public static final class AccessibilityActionCompat {
        public final AccessibilityNodeInfo.AccessibilityAction action;

        public AccessibilityActionCompat(int actionId) {
            // The label is always null here; the library's constructor also takes one.
            action = new AccessibilityNodeInfo.AccessibilityAction(actionId, null);
        }

        public int getId() {
            return action.getId();
        }
    }
}
