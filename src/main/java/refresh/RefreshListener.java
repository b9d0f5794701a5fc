package refresh;

import app.ads.AdController;

/**
 * Consent refresh registered on a ScreenHost by AdController.refreshConsentInfo.
 */
public final class RefreshListener {
    public final AdController controller;

    public RefreshListener(AdController controller) {
        this.controller = controller;
    }
}
