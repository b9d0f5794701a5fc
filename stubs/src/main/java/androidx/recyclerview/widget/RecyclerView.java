// Stand-in for androidx.recyclerview.widget.RecyclerView: shows one holder view per adapter item, laid out by its LayoutManager, with drag and fling scrolling (no view recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;


public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** RecyclerView.AdapterDataObserver. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Supplies a holder view for each item. */
    public abstract static class Adapter {
        /** The adapter's data observers (RecyclerViews, pagers, tab mediators). */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }
    }

    public static final class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            // Any range change rebinds every item in this stub; the library notifies only the
            // given range.
            notifyChanged();
        }
    }

    /** One item's view. */
    public static class ViewHolder {
        public final View itemView;
        /** Adapter position this holder was last bound to, or -1. */
        public int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** How a RecyclerView places its item views. */
    public static class LayoutManager {
        /** 0 horizontal, 1 vertical. */
        public int orientation = 1;
        /** Items per row (vertical) or column (horizontal). */
        public int spanCount = 1;
        public RecyclerView recyclerView;

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getLayoutDirection() {
            return recyclerView == null ? 0 : recyclerView.getLayoutDirection();
        }
    }

    /** RecyclerView.OnScrollListener. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public PagerSnapHelper snapHelper;
    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFling;
    private VelocityTracker velocity;
    private boolean dirty;
    private int scrollState;
    private float lastX;
    private float lastY;
    private int contentExtent;
    private int pendingPosition = -1;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dirty = true;
            requestLayout();
            invalidate();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        maxFling = config.getScaledMaximumFlingVelocity();
        layout = new LinearLayoutManager(1);
        layout.recyclerView = this;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
            adapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.mObservable.registerObserver(observer);
            newAdapter.onAttachedToRecyclerView(this);
        }
        observer.onChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getScrollState() {
        return scrollState;
    }

    /** The child view showing the given adapter position, or null. */
    public View findViewByPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position).itemView : null;
    }

    /** The adapter position of a child view, or -1. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position, true);
    }

    public void scrollToPosition(int position) {
        scrollToPosition(position, false);
    }

    private void scrollToPosition(int position, boolean smooth) {
        View child = findViewByPosition(position);
        if (child == null || dirty || isLayoutRequested()) {
            pendingPosition = position;
            requestLayout();
            return;
        }
        boolean horizontal = layout.orientation == 0;
        // Both paths put the item's start at the padded edge, clamped to the scroll range; the
        // library's smooth scroll stops once the item is fully shown, at its start or its end.
        int target = clamp(horizontal ? child.getLeft() - getPaddingLeft() : child.getTop() - getPaddingTop());
        int from = horizontal ? getScrollX() : getScrollY();
        if (smooth) {
            scroller.forceFinished(true);
            scroller.startScroll(horizontal ? from : 0, horizontal ? 0 : from, horizontal ? target - from : 0, horizontal ? 0 : target - from);
            setScrollState(SCROLL_STATE_SETTLING);
            postOnAnimation(flinger);
        } else {
            scroller.forceFinished(true);
            scrollTo(horizontal ? target : 0, horizontal ? 0 : target);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /** Creates holders for new items, drops those past the end and binds every item. */
    private void bindItems() {
        dirty = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            removeViewInLayout(holders.remove(holders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.onCreateViewHolder(this);
                holders.add(holder);
                LayoutParams params = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, -1, checkLayoutParams(params) ? params
                        : params == null ? generateDefaultLayoutParams() : generateLayoutParams(params), true);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty) {
            bindItems();
        }
        boolean horizontal = layout.orientation == 0;
        int span = Math.max(1, layout.spanCount);
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int cross = horizontal ? height - padH : width - padW;
        int crossMode = MeasureSpec.getMode(horizontal ? heightSpec : widthSpec);
        int cell = crossMode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, cross / span);
        int extent = 0;
        int line = 0;
        int maxCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int mw = lp.leftMargin + lp.rightMargin;
            int mh = lp.topMargin + lp.bottomMargin;
            int crossSpec = MeasureSpec.makeMeasureSpec(cell, crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            int mainSize = horizontal ? width - padW : height - padH;
            int mainLp = horizontal ? lp.width : lp.height;
            // A match_parent item fills the visible length, as pager pages do.
            int mainSpec = mainLp == LayoutParams.MATCH_PARENT && mainSize > 0
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - (horizontal ? mw : mh)), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, mainLp);
            if (horizontal) {
                child.measure(mainSpec, getChildMeasureSpec(crossSpec, mh, lp.height));
                line = Math.max(line, child.getMeasuredWidth() + mw);
                maxCross = Math.max(maxCross, child.getMeasuredHeight() + mh);
            } else {
                child.measure(getChildMeasureSpec(crossSpec, mw, lp.width), mainSpec);
                line = Math.max(line, child.getMeasuredHeight() + mh);
                maxCross = Math.max(maxCross, child.getMeasuredWidth() + mw);
            }
            if (i % span == span - 1 || i == getChildCount() - 1) {
                extent += line;
                line = 0;
            }
        }
        contentExtent = extent;
        int wantW = horizontal ? extent + padW : (cell > 0 ? cell * span : maxCross * span) + padW;
        int wantH = horizontal ? (cell > 0 ? cell * span : maxCross * span) + padH : extent + padH;
        setMeasuredDimension(resolveSize(Math.max(wantW, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(wantH, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = layout.orientation == 0;
        int span = Math.max(1, layout.spanCount);
        int cell = horizontal ? (getHeight() - getPaddingTop() - getPaddingBottom()) / span
                : (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int main = horizontal ? getPaddingLeft() : getPaddingTop();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int slot = i % span;
            if (horizontal) {
                int left = main + lp.leftMargin;
                int top = getPaddingTop() + slot * cell + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                line = Math.max(line, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            } else {
                int left = getPaddingLeft() + slot * cell + lp.leftMargin;
                int top = main + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                line = Math.max(line, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (slot == span - 1 || i == getChildCount() - 1) {
                main += line;
                line = 0;
            }
        }
        if (pendingPosition >= 0 && findViewByPosition(pendingPosition) != null) {
            int position = pendingPosition;
            pendingPosition = -1;
            scrollToPosition(position, false);
        } else {
            scrollTo(horizontal ? clamp(getScrollX()) : 0, horizontal ? 0 : clamp(getScrollY()));
        }
    }

    private int maxScroll() {
        return layout.orientation == 0 ? Math.max(0, contentExtent - (getWidth() - getPaddingLeft() - getPaddingRight()))
                : Math.max(0, contentExtent - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, maxScroll()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
                setScrollState(SCROLL_STATE_DRAGGING);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && scrollState != SCROLL_STATE_DRAGGING) {
            float delta = layout.orientation == 0 ? ev.getX() - lastX : ev.getY() - lastY;
            if (Math.abs(delta) > touchSlop && maxScroll() > 0) {
                lastX = ev.getX();
                lastY = ev.getY();
                setScrollState(SCROLL_STATE_DRAGGING);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean horizontal = layout.orientation == 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = Math.round(horizontal ? lastX - ev.getX() : lastY - ev.getY());
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(delta) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    lastX = ev.getX();
                    lastY = ev.getY();
                    // Content moves by View scrolling in this stub, so getScrollX and getScrollY
                    // change; in the library they stay 0 and scrollTo does not move the content.
                    scrollTo(horizontal ? clamp(getScrollX() + delta) : 0, horizontal ? 0 : clamp(getScrollY() + delta));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    settle(Math.round(horizontal ? -velocity.getXVelocity() : -velocity.getYVelocity()));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocity.clear();
        }
        velocity.addMovement(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** After a drag: snap to the helper's target, or fling on. */
    private void settle(int speed) {
        boolean horizontal = layout.orientation == 0;
        int from = horizontal ? getScrollX() : getScrollY();
        View target = snapHelper == null ? null : snapHelper.findSnapView(layout);
        if (target != null) {
            int position = getChildAdapterPosition(target);
            // A quick swipe moves one page in its direction even before the halfway point.
            if (Math.abs(speed) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() * 4) {
                int current = horizontal ? target.getLeft() - getPaddingLeft() : target.getTop() - getPaddingTop();
                if (speed > 0 && current <= from && position + 1 < holders.size()) {
                    position++;
                } else if (speed < 0 && current >= from && position > 0) {
                    position--;
                }
            }
            View snap = findViewByPosition(position);
            int to = clamp(horizontal ? snap.getLeft() - getPaddingLeft() : snap.getTop() - getPaddingTop());
            scroller.startScroll(horizontal ? from : 0, horizontal ? 0 : from, horizontal ? to - from : 0, horizontal ? 0 : to - from, 300);
        } else {
            scroller.fling(horizontal ? from : 0, horizontal ? 0 : from, horizontal ? speed : 0, horizontal ? 0 : speed,
                    0, horizontal ? maxScroll() : 0, 0, horizontal ? 0 : maxScroll());
        }
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(flinger);
    }

    /** Moves one animation frame of the scroller; runs until it finishes (RecyclerView's ViewFlinger). */
    private final Runnable flinger = new Runnable() {
        @Override
        public void run() {
            if (scrollState != SCROLL_STATE_SETTLING) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                boolean horizontal = layout.orientation == 0;
                scrollTo(horizontal ? clamp(scroller.getCurrX()) : 0, horizontal ? 0 : clamp(scroller.getCurrY()));
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Listeners hear onScrolled only when the offset changes in this stub; the library also
        // calls it with 0 and 0 after a layout pass.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return layout.orientation == 0 ? contentExtent : super.computeHorizontalScrollRange();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return layout.orientation == 1 ? contentExtent : super.computeVerticalScrollRange();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
