// Stand-in for the billing library's BillingService: no store is reachable, so the connection reports
// "not connected" and nothing is ever purchased. A purchase event comes only through productOwned.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingHelper extends BillingEventHub {
    /** Play Billing's BILLING_UNAVAILABLE response code. */
    public static final int BILLING_UNAVAILABLE = 3;

    /** The newest billing connection, the one the store would report purchases to. */
    public static BillingHelper connection;

    public BillingHelper(Activity activity, List<String> products, ArrayList purchases, ArrayList details) {
        connection = this;
        // Posted to the main thread, so the listeners registered right after construction hear it.
        dispatchFlag(BILLING_UNAVAILABLE, false);
    }

    /** Registers a purchase listener (PurchaseTask tells it about owned products). */
    public void setPurchaseObserver(PurchaseObserver listener) {
        observers.add(listener);
    }

    /** Registers a connection listener (RevenueNotifyTask tells it whether billing is connected). */
    public void setBillingListener(Entry listener) {
        pendingNotifications.add(listener);
    }

    /** Reports an owned product to the purchase listeners on the main thread. */
    public void productOwned(PurchaseInfo purchaseInfo, boolean isRestore) {
        new Handler(Looper.getMainLooper()).post(new PurchaseTask(this, purchaseInfo, isRestore, 1));
    }
}
