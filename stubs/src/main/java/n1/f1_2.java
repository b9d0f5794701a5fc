// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (obfuscated n1.f1_2; c = getAdapterPosition).
package n1;

import android.view.View;

public class f1_2 {
    public final View itemView;
    /** Adapter position this holder was last bound to, or -1. */
    public int position = -1;

    public f1_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** getAdapterPosition. */
    public final int c() {
        return position;
    }
}
