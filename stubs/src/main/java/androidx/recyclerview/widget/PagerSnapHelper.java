// Stand-in for androidx.recyclerview.widget.PagerSnapHelper: after a drag, settles on the child nearest the centre.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper {
    public PagerSnapHelper() {
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.snapHelper = this;
    }

    /** The child whose centre is nearest the centre of the visible area. */
    public View findSnapView(RecyclerView.LayoutManager layout) {
        RecyclerView rv = layout.recyclerView;
        boolean horizontal = layout.orientation == 0;
        // Padding is not counted here; the library measures from the centre of the padded area.
        int center = horizontal ? rv.getScrollX() + rv.getWidth() / 2 : rv.getScrollY() + rv.getHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
