/*
 * Runs on the main thread and pushes one boolean to every entry in the hub's pendingNotifications
 * list.
 */
package billing;

import androidx.lifecycle.d0_2;

import zalbezo.incomegenerator.income.PurchaseRevenue;

import util.Checks;

import callbacks.TaggedItem;

import java.util.ArrayList;

public final class RevenueNotifyTask implements Runnable {
    public final BillingEventHub owner;
    public final boolean enabled;

    /**
     * The third argument is accepted but not stored, so run never sees it.
     */
    public RevenueNotifyTask(BillingEventHub owner, boolean enabled, int unused) {
        this.owner=owner;
        this.enabled=enabled;
    }

    @Override
    public final void run() {
        BillingEventHub hub= owner;
        Checks.checkParameter((Object)hub,"this$0");
        for(Entry entry: (ArrayList<Entry>) hub.pendingNotifications) {
            TaggedItem item=(TaggedItem) entry;
            int kind=item.kind;
            boolean enabled=this.enabled;
            Object target=item.target;
            // Kind 0 entries hold a PurchaseRevenue whose purchaseStatus receives the value. All
            // other entries must be d0_2 listeners, or the cast throws.
            switch(kind) {
                case 0:
                ((PurchaseRevenue) target).purchaseStatus.f(enabled);
                break;
            default:
                d0_2 listener=(d0_2) target;
                int stateCode=PurchaseRevenue.stateCode;
                listener.f(enabled);
                break;
            }
        }
    }
}
