/*
 * Serves as the RecyclerView that ViewPager2 holds inside itself: it ignores touch input while the
 * pager's mUserInputEnabled is false, and fills its accessibility events from the pager's current
 * item and accessibility provider.
 */
package app.pager.access;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 viewPager;

    public PagerRecyclerView(ViewPager2 pager, Context context) {
        // Built in code, with no attribute set.
        super(context, null);
        viewPager = pager;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // Throws NullPointerException if viewPager.mAccessibilityProvider is null.
        viewPager.mAccessibilityProvider.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        ViewPager2 pager = viewPager;
        // From and to index are both pager.mCurrentItem, so the event covers a single page.
        event.setFromIndex(pager.mCurrentItem);
        event.setToIndex(pager.mCurrentItem);
        // The provider then sets the event's source and class name, so events from this view are
        // reported as coming from the pager.
        pager.mAccessibilityProvider.populateEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While viewPager.mUserInputEnabled is false, touches are neither intercepted nor consumed.
        if (viewPager.mUserInputEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (viewPager.mUserInputEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }
}
