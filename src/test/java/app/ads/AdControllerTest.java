/*
 * Robolectric checks of the ads and billing that MainActivity and PDFReader start. Both screens
 * must start with an empty banner holder and no interstitial. A restored remove-ads purchase, fed
 * straight to BillingHelper.connection, must set the remove_ads preference and hide the banner
 * container. Each test starts the app host first and settles it after every step that posts work.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adnetworks.AdState;

import billing.BillingHelper;
import billing.PurchaseInfo;

import zalbezo.tiff.image.file.viewer.jpg.converter.AppHost;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.PDFReader;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/** AdController kind 20: the ads and billing that MainActivity and PDFReader start in onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any activity build.
        AppHost.start(null, true);
    }

    /** Both screens start with an empty banner and no interstitial: no ad is ever shown. */
    @Test
    public void screensStartWithNoAdShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PDFReader reader = Robolectric.buildActivity(PDFReader.class).setup().get();
        // Both screens are built before settle, so the checks see their state after it.
        AppHost.settle();
        for (ViewGroup container : new ViewGroup[] {main.findViewById(R.id.adContainer), reader.findViewById(R.id.adContainer)}) {
            // Exactly one child that itself has no children: the banner view exists but holds no
            // ad.
            assertEquals(1, container.getChildCount());
            assertEquals(0, ((ViewGroup) container.getChildAt(0)).getChildCount());
        }
        assertNull(AdState.interstitialAd);
    }

    /**
     * MainActivity's billing listeners have their roles: the connection listener hears "not connected"
     * and the purchase listener turns a restored remove-ads purchase into the remove_ads flag, after
     * which no banner is requested; a restored other product leaves the flag off.
     */
    @Test
    public void restoredRemoveAdsPurchaseRemovesTheBanner() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName(), 0);
        // The other product is fed first, so a later flag change can only come from the remove-ads
        // product.
        BillingHelper.connection.productOwned(purchase("zalbezo.tiffimageviewer_v2.other"), true);
        AppHost.settle();
        // With a default of true, this passes only if remove_ads was stored as false.
        assertFalse(prefs.getBoolean("remove_ads", true));
        BillingHelper.connection.productOwned(purchase("zalbezo.tiffimageviewer_v2.remove_ads"), true);
        AppHost.settle();
        // The default is false here, so a pass means true was stored.
        assertTrue(prefs.getBoolean("remove_ads", false));
        RelativeLayout container = main.findViewById(R.id.adContainer);
        // Called directly after the flag is set; the container must then be gone.
        main.adManager.loadBannerAd(container);
        assertEquals(View.GONE, container.getVisibility());
    }

    static PurchaseInfo purchase(String sku) {
        // Only the sku varies between calls; the remaining arguments are fixed.
        return new PurchaseInfo(1, "", true, false, "order", "{}", "zalbezo.tiff.image.file.viewer.jpg.converter",
                0L, "token", "signature", sku, null);
    }
}
