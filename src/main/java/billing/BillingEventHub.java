/*
 * Keeps three listener lists that PurchaseTask and RevenueNotifyTask read, and posts that work to
 * the main thread.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import runnables.PurchaseRunnable;

public abstract class BillingEventHub {
    public final ArrayList observers=new ArrayList();
    public final ArrayList consumers=new ArrayList();
    public final ArrayList pendingNotifications=new ArrayList();

    /**
     * Bit 1 of i clears purchaseInfo and bit 2 clears num before posting. For example, i=3 posts
     * with both set to null.
     */
    public static void notifyPurchase(BillingEventHub this$0, PurchaseInfo purchaseInfo, Integer num, int i) {
        if((i&1)!=0) {
            purchaseInfo=null;
        }
        if((i&2)!=0) {
            num=null;
        }
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new PurchaseRunnable(this$0,purchaseInfo,num,1));
    }

    public final void dispatchFlag(int kind, boolean z) {
        new Handler(Looper.getMainLooper()).post(new RevenueNotifyTask(this, z,kind));
    }
}
