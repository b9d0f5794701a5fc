// Stand-in for ViewCompat's accessibility-action statics (replace/removeAccessibilityAction, notifyViewAccessibilityStateChangedIfNeeded).
package viewcompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeAction;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ActionCompat {
    /** AccessibilityViewCommand: runs an accessibility action on a view. */
    public interface Command {
        boolean perform(View view, Bundle arguments);
    }

    /** Each view's added actions, as {NodeAction, Command} pairs. */
    public static final WeakHashMap<View, ArrayList<Object[]>> viewMap = new WeakHashMap<>();

    /** Replaces any action with the same id by one that runs command. */
    public static void replaceAction(View view, NodeAction action, Command command) {
        removeAction(view, action.getId());
        ArrayList<Object[]> actions = viewMap.get(view);
        if (actions == null) {
            actions = new ArrayList<>();
            viewMap.put(view, actions);
            view.setAccessibilityDelegate(new Delegate(actions));
        }
        actions.add(new Object[] {action, command});
        notifyStateChanged(view, 0);
    }

    public static void removeAction(View view, int actionId) {
        ArrayList<Object[]> actions = viewMap.get(view);
        if (actions != null) {
            actions.removeIf(pair -> ((NodeAction) pair[0]).getId() == actionId);
        }
    }

    /** Sends a content-changed event when accessibility is on. */
    public static void notifyStateChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        if (manager != null && manager.isEnabled() && view.getParent() != null) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(changeType);
            view.sendAccessibilityEventUnchecked(event);
        }
    }

    private static final class Delegate extends View.AccessibilityDelegate {
        private final ArrayList<Object[]> actions;

        Delegate(ArrayList<Object[]> actions) {
            this.actions = actions;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            for (Object[] pair : actions) {
                info.addAction(((NodeAction) pair[0]).action);
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            for (Object[] pair : new ArrayList<>(actions)) {
                if (((NodeAction) pair[0]).getId() == action) {
                    return ((Command) pair[1]).perform(host, args);
                }
            }
            return super.performAccessibilityAction(host, action, args);
        }
    }
}
