// Stand-in for com.google.android.material.tabs.TabLayout: a row of equal tabs with a sliding indicator.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A LinearLayout that gives each tab an equal share of the width, so tabs never scroll, unlike the
 * library's TabLayout, a HorizontalScrollView that also has a scrollable mode.
 */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its text, position and view. */
    public static class Tab {
        public TabView view;
        public TabLayout parent;
        private CharSequence text;
        private int position = -1;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /** The clickable view of a tab. */
    public static class TabView extends TextView {
        public TabView(Context context, Tab tab) {
            super(context);
            setGravity(Gravity.CENTER);
            setAllCaps(true);
            setSingleLine(true);
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setOnClickListener(v -> tab.select());
        }
    }

    /** Selected-tab listeners. */
    public final ArrayList selectedListeners = new ArrayList();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selected;
    private float indicatorPosition;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, 0xFF2196F3));
        a.recycle();
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setText(tab.getText());
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /** Selects tab and tells the listeners; reselecting reports a reselect only. */
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab previous = selected;
        if (previous == tab) {
            if (previous != null) {
                for (Object listener : new ArrayList<>(selectedListeners)) {
                    ((OnTabSelectedListener) listener).onTabReselected(tab);
                }
            }
            return;
        }
        int position = tab == null ? -1 : tab.position;
        if (position != -1) {
            setSelectedTabView(position);
            if (updateIndicator) {
                // The indicator jumps straight to the tab here, where the library animates it
                // there.
                indicatorPosition = position;
                invalidate();
            }
        }
        selected = tab;
        if (previous != null) {
            for (Object listener : new ArrayList<>(selectedListeners)) {
                ((OnTabSelectedListener) listener).onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (Object listener : new ArrayList<>(selectedListeners)) {
                ((OnTabSelectedListener) listener).onTabSelected(tab);
            }
        }
    }

    /** Moves the indicator to position + offset and optionally the selected look. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView, boolean updateIndicatorPosition, boolean alsoUpdateSelectedTab) {
        int rounded = Math.round(position + positionOffset);
        if (rounded < 0 || rounded >= tabs.size()) {
            return;
        }
        if (updateIndicatorPosition) {
            indicatorPosition = position + positionOffset;
            invalidate();
        }
        if (updateSelectedTabView) {
            setSelectedTabView(rounded);
        }
        if (alsoUpdateSelectedTab) {
            selected = tabs.get(rounded);
        }
    }

    private void setSelectedTabView(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            View view = tabs.get(i).view;
            view.setSelected(i == position);
            // Unselected tabs are dimmed by alpha, where the library switches their text to the
            // unselected color instead.
            view.setAlpha(i == position ? 1f : 0.7f);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!tabs.isEmpty()) {
            float tabWidth = getWidth() / (float) tabs.size();
            float left = indicatorPosition * tabWidth;
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - height, left + tabWidth, getHeight(), indicatorPaint);
        }
    }
}
