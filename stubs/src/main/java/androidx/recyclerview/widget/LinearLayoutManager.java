// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: one item per row (vertical) or column (horizontal).
package androidx.recyclerview.widget;

import recycler.LayoutController;

public class LinearLayoutManager extends LayoutController {
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
