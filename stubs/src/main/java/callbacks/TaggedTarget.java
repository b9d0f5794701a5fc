// Stand-in for a billing purchase listener lambda (R8-merged; adnetworks.BillingListener): kind 0 targets a PurchaseRevenue, others any Activity.
package callbacks;

import android.app.Activity;

import billing.PurchaseObserver;

public final class TaggedTarget implements PurchaseObserver {
    public final Activity target;
    public final int kind;

    public TaggedTarget(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
