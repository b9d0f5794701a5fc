// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: one item per row (vertical) or column (horizontal).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
