// Stand-in for androidx.viewpager2.widget.ViewPager2, built on the app's PagerRecyclerView, PagerSnapHelperImpl and PagerAccessibilityHelper.
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pager.access.PagerAccessibilityHelper;
import app.pager.access.PagerSnapHelperImpl;
import app.pager.access.PagerRecyclerView;
import app.pager.access.ScrollTracker;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends ViewGroup {
    /** ViewPager2.OnPageChangeCallback. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Base of the pager's accessibility support. */
    public abstract static class AccessibilityProvider {
        protected AccessibilityProvider(ViewPager2 pager) {
        }
    }

    /** Every registered page-change callback. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    /** Current item. */
    public int mCurrentItem;
    /** User input enabled. */
    public boolean mUserInputEnabled = true;
    /**
     * Always horizontal: this stub has no setOrientation and ignores any orientation attribute,
     * while ViewPager2 takes the orientation from code or from layout XML.
     */
    public final LinearLayoutManager mLayoutManager = new LinearLayoutManager(0);
    public final FakeDrag mFakeDragger;
    public final PagerAccessibilityHelper mAccessibilityProvider;
    public final PagerRecyclerView recyclerView;
    private boolean firstLayout = true;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAccessibilityProvider = new PagerAccessibilityHelper(this);
        recyclerView = new PagerRecyclerView(this, context);
        recyclerView.setId(generateViewId());
        recyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelperImpl(this).attachToRecyclerView(recyclerView);
        ScrollTracker tracker = new ScrollTracker(this);
        recyclerView.addOnScrollListener(tracker);
        mFakeDragger = new FakeDrag(tracker);
        mAccessibilityProvider.attachRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAccessibilityProvider.detachAdapter(recyclerView.getAdapter());
        recyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        firstLayout = true;
        mAccessibilityProvider.attachAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public int getOrientation() {
        return mLayoutManager.orientation;
    }

    /**
     * The stub has no unregisterOnPageChangeCallback, which ViewPager2 offers; callbacks are
     * removed straight from mCallbacks, as FragmentStateAdapter does.
     */
    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mExternalPageChangeCallbacks.mCallbacks.add(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
        mAccessibilityProvider.updateActions();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    /** Selects item at once and scrolls to it. */
    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem && recyclerView.getScrollState() == 0) {
            return;
        }
        mCurrentItem = item;
        mAccessibilityProvider.updateActions();
        mExternalPageChangeCallbacks.onPageSelected(item);
        if (smoothScroll) {
            // Smooth scrolls over any distance, while ViewPager2 first jumps to three pages short
            // of a far target and smooth scrolls only the rest.
            recyclerView.smoothScrollToPosition(item);
        } else {
            recyclerView.scrollToPosition(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = recyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // Uses resolveSize, so the child's too-small state bits are not passed up, unlike
        // ViewPager2, which calls resolveSizeAndState with the child's measured state.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int top, int right, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), right - l - getPaddingRight(), b - top - getPaddingBottom());
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            mCurrentItem = Math.min(mCurrentItem, adapter.getItemCount() - 1);
            if (changed || firstLayout) {
                recyclerView.scrollToPosition(mCurrentItem);
            }
            // As ViewPager2 does, the first layout with items reports the current page as selected.
            if (firstLayout) {
                firstLayout = false;
                mAccessibilityProvider.updateActions();
                mExternalPageChangeCallbacks.onPageSelected(mCurrentItem);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        mAccessibilityProvider.populateNodeInfo(info);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (action == 4096 || action == 8192) {
            mAccessibilityProvider.performPageAction(action, arguments);
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }
}
