// Stand-in for androidx.core.view.ViewCompat: its accessibility statics.
package androidx.core.view;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewCompat {
    /** Each view's added actions, as {AccessibilityActionCompat, AccessibilityViewCommand} pairs. */
    private static final WeakHashMap<View, ArrayList<Object[]>> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }

    /** Replaces any action with the same id by one that runs command. */
    public static void replaceAccessibilityAction(View view, AccessibilityActionCompat action, AccessibilityViewCommand command) {
        removeAccessibilityAction(view, action.getId());
        ArrayList<Object[]> actions = viewMap.get(view);
        if (actions == null) {
            actions = new ArrayList<>();
            viewMap.put(view, actions);
            // Replaces any delegate the view already had, where the library wraps an existing
            // delegate so it keeps working beside the added actions.
            view.setAccessibilityDelegate(new Delegate(actions));
        }
        actions.add(new Object[] {action, command});
        notifyViewAccessibilityStateChangedIfNeeded(view, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
    }

    public static void removeAccessibilityAction(View view, int actionId) {
        // Sends no content-changed event after removing, unlike the library's
        // removeAccessibilityAction, which notifies.
        ArrayList<Object[]> actions = viewMap.get(view);
        if (actions != null) {
            actions.removeIf(pair -> ((AccessibilityActionCompat) pair[0]).getId() == actionId);
        }
    }

    /** Sends a content-changed event when accessibility is on. */
    public static void notifyViewAccessibilityStateChangedIfNeeded(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // Sends the event straight from the view, where the library goes through the parent's
        // notifySubtreeAccessibilityStateChanged.
        if (manager != null && manager.isEnabled() && view.getParent() != null) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            event.setContentChangeTypes(changeType);
            view.sendAccessibilityEventUnchecked(event);
        }
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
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
                info.addAction(((AccessibilityActionCompat) pair[0]).action);
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            for (Object[] pair : new ArrayList<>(actions)) {
                if (((AccessibilityActionCompat) pair[0]).getId() == action) {
                    return ((AccessibilityViewCommand) pair[1]).perform(host, args);
                }
            }
            return super.performAccessibilityAction(host, action, args);
        }
    }
}
