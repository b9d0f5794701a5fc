// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager: how a RecyclerView places its item views.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutController {
    /** 0 horizontal, 1 vertical. */
    public int orientation = 1;
    /** Items per row (vertical) or column (horizontal). */
    public int spanCount = 1;
    public RecyclerView recyclerView;

    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public android.view.View getChildAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public int getLayoutDirection() {
        return recyclerView == null ? 0 : recyclerView.getLayoutDirection();
    }
}
