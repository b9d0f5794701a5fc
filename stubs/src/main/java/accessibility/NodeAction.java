// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(int id).
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeAction {
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(int actionId) {
        action = new AccessibilityNodeInfo.AccessibilityAction(actionId, null);
    }

    public int getId() {
        return action.getId();
    }
}
