// Stand-in for androidx.viewpager2.widget.FakeDrag: holds the pager's scroll tracker (no fake drags are started).
package androidx.viewpager2.widget;

/**
 * Lacks the library's beginFakeDrag, fakeDragBy and endFakeDrag.
 */
public final class FakeDrag {
    public final Object scrollTracker;

    public FakeDrag(Object scrollTracker) {
        this.scrollTracker = scrollTracker;
    }
}
