// Stand-in for the remove-ads screen's view state: the source it was opened from.
package revenue;

public final class RevenueViewState {
    public final Object source;

    public RevenueViewState(Object source) {
        this.source = source;
    }
}
