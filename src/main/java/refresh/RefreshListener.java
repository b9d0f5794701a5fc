/*
 * AdController creates this listener for a consent refresh; it holds no state.
 */
package refresh;

import app.ads.AdController;

/**
 * Consent refresh registered on a ScreenHost by AdController.refreshConsentInfo.
 */
public final class RefreshListener {
    public RefreshListener(AdController controller) {
    }
}
