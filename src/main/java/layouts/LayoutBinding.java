/*
 * Immutable holder: every view reference is set once in the constructor, and the class does no
 * lookups or view work itself.
 */
package layouts;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_converted. kind is the tag the fragment passes (24).
 */
public final class LayoutBinding {
    public final RelativeLayout root;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final int kind;

    public LayoutBinding(RelativeLayout root, TextView emptyText, ProgressBar progressBar, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
