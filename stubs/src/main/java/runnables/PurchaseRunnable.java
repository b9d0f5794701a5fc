// Stand-in for the billing library's purchase-error runnable: no purchase listener handles errors, so it does nothing.
package runnables;

import billing.BillingEventHub;
import billing.PurchaseInfo;

public final class PurchaseRunnable implements Runnable {
    public final BillingEventHub hub;
    public final PurchaseInfo purchaseInfo;
    public final Integer responseCode;
    public final int kind;

    public PurchaseRunnable(BillingEventHub hub, PurchaseInfo purchaseInfo, Integer responseCode, int kind) {
        this.hub = hub;
        this.purchaseInfo = purchaseInfo;
        this.responseCode = responseCode;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
