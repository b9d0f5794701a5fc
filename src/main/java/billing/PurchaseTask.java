/*
 * Applies one purchase result to the hub's registered targets, with kind choosing which list is
 * used. For any kind other than 0, it treats each observer as a TaggedTarget and writes the
 * remove_ads preference. The value written depends on whether the purchase succeeded and whether
 * its sku is the remove-ads product.
 */
package billing;

import android.app.Activity;

import com.google.android.gms.internal.measurement.n1_2;

import zalbezo.incomegenerator.income.PurchaseRevenue;

import util.Checks;

import callbacks.TaggedTarget;

import java.util.ArrayList;
import java.util.Iterator;

import app.tasks.PrefsUtils;

public final class PurchaseTask implements Runnable {
    public final PurchaseInfo purchaseInfo;
    public final boolean success;
    public final BillingEventHub owner;
    public final int kind;

    /**
     * kind selects the branch in run: 0 uses owner.consumers, and any other value uses
     * owner.observers.
     */
    public PurchaseTask(BillingEventHub owner, PurchaseInfo purchaseInfo, boolean success, int kind) {
        this.kind=kind;
        this.owner=owner;
        this.purchaseInfo=purchaseInfo;
        this.success=success;
    }

    @Override
    public final void run() {
        PurchaseInfo purchase=purchaseInfo;
        BillingEventHub billing=owner;
        boolean success=this.success;
        switch(kind) {
        // For kind 0, the first consumer, if there is one, is passed to n1_2.t.
        case 0: {
            Checks.checkParameter((Object)billing,"this$0");
            Checks.checkParameter((Object)purchase,"$purchaseInfo");
            Iterator iterator=billing.consumers.iterator();
            if(iterator.hasNext()) {
                n1_2.t(iterator.next());
                if(success) {
                    throw null;
                }
                throw null;
            }
            break;
        }
        default:
            Checks.checkParameter(billing,"this$0");
            Checks.checkParameter((Object)purchase,"$purchaseInfo");
            // Each observer must be a TaggedTarget, or the cast below throws ClassCastException.
            // purchase.sku must be non-null because equals is called on it.
            for(PurchaseObserver observer: (ArrayList<PurchaseObserver>) billing.observers) {
                String sku=purchase.sku;
                if(success) {
                    TaggedTarget target=(TaggedTarget) observer;
                    int targetKind=target.kind;
                    Activity activity=target.target;
                    // On success, target kind 0 stores the flag through the PurchaseRevenue's
                    // appContext, while every other kind stores it on the activity itself. Either
                    // way the flag is true only for the remove-ads sku and is reset to false for
                    // any other sku.
                    switch(targetKind) {
                    default:
                        if(sku.equals("zalbezo.tiffimageviewer_v2.remove_ads")) {
                            PrefsUtils.setFlag(activity,"remove_ads", true);
                        } else {
                            PrefsUtils.setFlag(activity,"remove_ads", false);
                        }
                        break;
                    case 0:
                        if(sku.equals("zalbezo.tiffimageviewer_v2.remove_ads")) {
                            PurchaseRevenue act=(PurchaseRevenue) activity;
                            PrefsUtils.setFlag(act.appContext,"remove_ads",true);
                        } else {
                            PrefsUtils.setFlag(((PurchaseRevenue)activity).appContext,"remove_ads", false);
                        }
                    }
                } else {
                    // On failure, targets of kinds other than 0 are left untouched. A kind-0
                    // target for the remove-ads sku still gets the flag set to true, and its
                    // activity is finished.
                    TaggedTarget target=(TaggedTarget) observer;
                    int targetKind=target.kind;
                    switch(targetKind) {
                    default:
                        break;
                    case 0:
                        if(sku.equals("zalbezo.tiffimageviewer_v2.remove_ads")) {
                            PurchaseRevenue act=(PurchaseRevenue) target.target;
                            PrefsUtils.setFlag(act.appContext,"remove_ads",true);
                            act.finish();
                            break;
                        }
                    }
                }
            }
            break;
        }
    }
}
