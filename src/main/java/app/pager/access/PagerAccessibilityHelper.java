/*
 * Gives ViewPager2 its accessibility behaviour: it describes the pager as a row or column
 * collection, offers page actions for the neighbouring pages, and moves one page when a scroll
 * action is performed. attachRecyclerView creates the data observer that attachAdapter registers
 * and detachAdapter removes, so it must run first, since registering a null observer makes the
 * adapter's observable throw IllegalArgumentException. updateActions rebuilds the page actions
 * from mCurrentItem, the item count and mUserInputEnabled, and attachAdapter calls it before
 * registering.
 */
package app.pager.access;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.codec.MultiTypeAdapter;

import command.ActionCommand;

public final class PagerAccessibilityHelper extends ViewPager2.AccessibilityProvider {
    public final ViewPager2 viewPager;
    /**
     * Commands handed to the page actions built in updateActions: nextAction goes with the forward
     * page action and previousAction with the backward one.
     */
    public final ActionCommand nextAction = new ActionCommand(this,7);
    public final MultiTypeAdapter previousAction = new MultiTypeAdapter(this,8);
    public PagerDataObserver observer;

    public PagerAccessibilityHelper(ViewPager2 pager) {
        super(pager);
        viewPager = pager;
    }

    public final void attachAdapter(RecyclerView.Adapter newAdapter) {
        // Actions are refreshed even when newAdapter is null, which leaves the pager with no page
        // actions.
        updateActions();
        if (newAdapter != null) {
            PagerDataObserver observer = this.observer;
            newAdapter.mObservable.registerObserver(observer);
        }
    }

    public final void detachAdapter(RecyclerView.Adapter oldAdapter) {
        if (oldAdapter != null) {
            PagerDataObserver observer = this.observer;
            oldAdapter.mObservable.unregisterObserver(observer);
        }
    }

    public final void attachRecyclerView(RecyclerView pagerRecyclerView) {
        // The inner RecyclerView is not important for accessibility; the pager itself is set up
        // below.
        ViewCompat.setImportantForAccessibility(pagerRecyclerView, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Created here, before any adapter is attached; attachAdapter and detachAdapter both read
        // this field.
        observer = new PagerDataObserver(this, 1);
        ViewPager2 pager = viewPager;
        // Only auto on the pager is replaced, so an importance set earlier is kept.
        if (ViewCompat.getImportantForAccessibility(pager) == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewCompat.setImportantForAccessibility(pager, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public final void populateNodeInfo(AccessibilityNodeInfo info) {
        int itemCount;
        ViewPager2 pager = viewPager;
        int rowCount = 0;
        int columnCount = 0;
        if (pager.getAdapter() != null) {
            // ViewPager2 orientation 1 is vertical, so pages count as rows, and horizontal pages
            // count as columns; a vertical pager with 5 items reports 5 rows and 0 columns.
            if (pager.getOrientation() == 1) {
                rowCount = pager.getAdapter().getItemCount();
            } else {
                columnCount = pager.getAdapter().getItemCount();
            }
        }
        info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0));
        RecyclerView.Adapter adapter = pager.getAdapter();
        // Scroll actions are offered only when there are items and pager.mUserInputEnabled is true.
        // With 5 items and pager.mCurrentItem = 0, only forward is added.
        if (adapter != null && (itemCount = adapter.getItemCount()) != 0 && pager.mUserInputEnabled) {
            if (pager.mCurrentItem > 0) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }

            if (pager.mCurrentItem < itemCount - 1) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }

            info.setScrollable(true);
        }
    }

    public final void performPageAction(int action, Bundle bundle) {
        boolean isPageActionValid;
        ViewPager2 pager;
        // Only the two scroll actions are accepted; any other action throws IllegalStateException.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD
                || action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            isPageActionValid = true;
        } else {
            isPageActionValid = false;
        }

        if (!isPageActionValid) {
            throw new IllegalStateException();
        }
        pager = this.viewPager;
        int newPosition;
        // The target is one page away from getCurrentItem(): from page 2, backward gives 1 and
        // forward gives 3. No bounds check is made here.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            newPosition = pager.getCurrentItem() - 1;
        } else {
            newPosition = pager.getCurrentItem() + 1;
        }
        // The target position is not sent unless pager.mUserInputEnabled is true.
        if (pager.mUserInputEnabled) {
            pager.setCurrentItemInternal(newPosition, true);
        }
    }

    public final void populateEvent(AccessibilityEvent event) {
        // Events from this pager carry the older ViewPager class name rather than ViewPager2's.
        event.setSource(this.viewPager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    public final void updateActions() {
        int previousPageAccessibilityActionId;
        ViewPager2 pager = viewPager;
        // Starts as PageLeft, the backward action of a left-to-right horizontal pager, and changes
        // only for right-to-left.
        previousPageAccessibilityActionId = android.R.id.accessibilityActionPageLeft;
        // All four page actions are removed, each followed by a notification, before any is added
        // back, so no action left from an earlier position or orientation survives.
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft);
        int rtl = 0;
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown);
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(pager, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED);
        // With no adapter, no items or pager.mUserInputEnabled false, the pager is left with no page
        // actions.
        if (pager.getAdapter() == null) {
            return;
        }
        int itemCount = pager.getAdapter().getItemCount();
        if (!(itemCount == 0 || !pager.mUserInputEnabled)) {
            // Orientation 0 is horizontal: next uses PageRight and previous uses PageLeft, swapped
            // for right-to-left. A vertical pager uses PageDown for next and PageUp for previous.
            if (pager.getOrientation() == 0) {
                // A layout direction of 1 swaps the left and right page actions
                if (pager.mLayoutManager.getLayoutDirection() == 1) {
                    rtl = 1;
                }
                int right_nex;
                if (rtl != 0) {
                    right_nex = android.R.id.accessibilityActionPageLeft;
                } else {
                    right_nex = android.R.id.accessibilityActionPageRight;
                }
                if (rtl != 0) {
                    previousPageAccessibilityActionId = android.R.id.accessibilityActionPageRight;
                }
                ActionCommand next = nextAction;
                MultiTypeAdapter previous = previousAction;
                // The pre-decrement compares against the last index: with 5 items,
                // pager.mCurrentItem = 3 gets next, pager.mCurrentItem = 4 does not.
                if (pager.mCurrentItem < --itemCount) {
                    ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(right_nex), next);
                }
                if (pager.mCurrentItem > 0) {
                    ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(previousPageAccessibilityActionId), previous);
                }
            } else {
                int down_next = android.R.id.accessibilityActionPageDown;
                int up_pre = android.R.id.accessibilityActionPageUp;
                ActionCommand next = nextAction;
                MultiTypeAdapter previous = previousAction;
                if (pager.mCurrentItem < --itemCount) {
                    ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(down_next), next);
                }
                if (pager.mCurrentItem > 0) {
                    ViewCompat.replaceAccessibilityAction(pager, new AccessibilityActionCompat(up_pre), previous);
                }
            }
        } else {
            return;
        }
    }
}
