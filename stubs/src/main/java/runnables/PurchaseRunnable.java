// Stand-in for the billing library's purchase-error runnable: no purchase listener handles errors, so it does nothing.
package runnables;

import billing.BillingEventHub;
import billing.PurchaseInfo;

public final class PurchaseRunnable implements Runnable {
    public PurchaseRunnable(BillingEventHub hub, PurchaseInfo purchaseInfo, Integer responseCode, int kind) {
    }

    @Override
    public void run() {
    }
}
