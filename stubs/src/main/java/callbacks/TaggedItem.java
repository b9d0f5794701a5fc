// Stand-in for a billing connection listener lambda (R8-merged; adnetworks.PurchaseObserver): kind 0 targets a PurchaseRevenue, others a LiveData.
package callbacks;

import billing.Entry;

public final class TaggedItem implements Entry {
    public final Object target;
    public final int kind;

    public TaggedItem(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
