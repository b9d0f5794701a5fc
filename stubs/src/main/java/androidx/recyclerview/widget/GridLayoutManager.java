// Stand-in for androidx.recyclerview.widget.GridLayoutManager; the code gives no span count, so it uses 3 columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(1);
        spanCount = 3;
    }
}
