// Stand-in for androidx.viewpager2.widget.ViewPager2 (obfuscated fields: c callbacks, d current item, r user input, g layout, n fake drag, t accessibility; b/c = setCurrentItem), built on the app's PagerRecyclerView, PagerNodeProvider and PagerAccessibilityHelper.
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pager.access.PagerAccessibilityHelper;
import app.pager.access.PagerNodeProvider;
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

    /** Every registered page-change callback, in the list b. */
    public final CompositeOnPageChangeCallback c = new CompositeOnPageChangeCallback();
    /** Current item. */
    public int d;
    /** User input enabled. */
    public boolean r = true;
    public final LinearLayoutManager g = new LinearLayoutManager(0);
    public final FakeDrag n;
    public final PagerAccessibilityHelper t;
    public final PagerRecyclerView recyclerView;
    private boolean firstLayout = true;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new PagerAccessibilityHelper(this);
        recyclerView = new PagerRecyclerView(this, context);
        recyclerView.setId(generateViewId());
        recyclerView.setLayoutManager(g);
        new PagerNodeProvider(this).attachToRecyclerView(recyclerView);
        ScrollTracker tracker = new ScrollTracker(this);
        recyclerView.addOnScrollListener(tracker);
        n = new FakeDrag(tracker);
        t.attachRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        t.detachAdapter(recyclerView.getAdapter());
        recyclerView.setAdapter(adapter);
        d = 0;
        firstLayout = true;
        t.attachAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return d;
    }

    public int getOrientation() {
        return g.orientation;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        c.b.add(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        r = enabled;
        t.updateActions();
    }

    /** setCurrentItem. */
    public void b(int item, boolean smoothScroll) {
        c(item, smoothScroll);
    }

    /** setCurrentItemInternal: selects item at once and scrolls to it. */
    public void c(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == d && recyclerView.getScrollState() == 0) {
            return;
        }
        d = item;
        t.updateActions();
        c.onPageSelected(item);
        if (smoothScroll) {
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
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int top, int right, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), right - l - getPaddingRight(), b - top - getPaddingBottom());
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            d = Math.min(d, adapter.getItemCount() - 1);
            if (changed || firstLayout) {
                recyclerView.scrollToPosition(d);
            }
            // As ViewPager2 does, the first layout with items reports the current page as selected.
            if (firstLayout) {
                firstLayout = false;
                t.updateActions();
                c.onPageSelected(d);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        t.populateNodeInfo(info);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (action == 4096 || action == 8192) {
            t.performPageAction(action, arguments);
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }
}
