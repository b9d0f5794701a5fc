// Stand-in for the ads SDK's banner menu-visibility hook: the banner container is hidden while the overflow menu is open.
package shared;

import android.app.ActionBar;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdController;

public final class AdCallback implements ActionBar.OnMenuVisibilityListener {
    public final RelativeLayout container;

    public AdCallback(AdController controller, RelativeLayout container) {
        this.container = container;
    }

    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        container.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }
}
