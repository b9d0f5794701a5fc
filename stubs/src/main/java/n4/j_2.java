// Stand-in for AdMob's BaseAdView (obfuscated name n4.j_2): an empty view; loadAd (a) loads nothing.
package n4;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.ads.mediation.e_2;

public class j_2 extends FrameLayout {
    public j_2(Context context) {
        super(context);
    }

    /**
     * Ignored here; AdMob's view keeps it, settable once.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdListener(e_2 adListener) {
    }

    /** loadAd: no ad network is reachable, so the view stays empty. */
    public void a(AdRequest request) {
    }
}
