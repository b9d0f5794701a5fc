/*
 * Checks that the remove_ads flag, kept in SharedPreferences named after the package, is written
 * only for a purchase of the remove-ads product. The test opens PurchaseRevenue from
 * MainActivity's menu, then hands purchases straight to the screen's billing object through
 * productOwned, checking the flag and whether the screen is finishing after each.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalbezo.incomegenerator.income.PurchaseRevenue;
import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/** The remove-ads purchase screen and PurchaseTask, which alone sets the remove_ads flag. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTaskTest {

    @Before
    public void setUp() {
        // A null folder gives an empty media store; only the providers and permissions matter
        // here.
        AppHost.start(null, true);
    }

    /**
     * The menu's remove ads opens the purchase screen, which answers not purchased; a purchase of
     * another product leaves the flag off and the screen open, one of remove ads sets it and closes it.
     */
    @Test
    public void onlyARemoveAdsPurchaseSetsTheFlag() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.remove_ads);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseRevenue.class.getName(), intent.getComponent().getClassName());
        PurchaseRevenue screen = Robolectric.buildActivity(PurchaseRevenue.class, intent).setup().get();
        AppHost.settle();
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), 0);
        assertEquals(Boolean.FALSE, screen.purchaseStatus.d());
        // Before any purchase the key is absent altogether, not merely false.
        assertFalse(prefs.contains("remove_ads"));

        // A product other than remove_ads leaves the key absent and the screen open.
        screen.billing.productOwned(purchase("zalbezo.tiffimageviewer_v2.other"), false);
        AppHost.settle();
        assertFalse(prefs.contains("remove_ads"));
        assertFalse(screen.isFinishing());

        screen.billing.productOwned(purchase("zalbezo.tiffimageviewer_v2.remove_ads"), false);
        AppHost.settle();
        assertTrue(prefs.getBoolean("remove_ads", false));
        assertTrue(screen.isFinishing());
    }

    private static PurchaseInfo purchase(String sku) {
        // Only the product id varies; the other constructor arguments are fixed values shared by
        // every purchase in this test.
        return new PurchaseInfo(1, "", true, false, "order", "{}", "zalbezo.tiff.image.file.viewer.jpg.converter",
                0L, "token", "signature", sku, null);
    }
}
