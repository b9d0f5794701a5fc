// Stand-in for the maker's remove-ads purchase screen: it shows that no purchase can be made in this build and
// listens for billing events (kind 0) like the screen it replaces; only a purchase event sent by a test changes anything.
package zalbezo.incomegenerator.income;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.d0_2;

import billing.BillingHelper;

import callbacks.TaggedItem;
import callbacks.TaggedTarget;

import java.util.ArrayList;
import java.util.Collections;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

public class PurchaseRevenue extends Activity {
    /** The last billing state code; 0 until one is reported. */
    public static int stateCode;

    public Context appContext;
    /** Whether billing is connected; set by the connection listener. */
    public d0_2 purchaseStatus;
    public BillingHelper billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        purchaseStatus = new d0_2();
        setContentView(R.layout.purchase_revenue);
        billing = new BillingHelper(this, Collections.singletonList("zalbezo.tiffimageviewer_v2.remove_ads"),
                new ArrayList(), new ArrayList());
        billing.setBillingListener(new TaggedItem(this, 0));
        billing.setPurchaseObserver(new TaggedTarget(this, 0));
    }

    /** Redraws the screen for a view state; this screen shows no state, so nothing changes. */
    public static void refresh(Object source) {
    }
}
