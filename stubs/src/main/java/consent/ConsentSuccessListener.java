// Stand-in for the app's UMP consent success listener (obfuscated); UMP never reports back here.
package consent;

import android.app.Activity;

import app.ads.AdController;

public final class ConsentSuccessListener {
    public final AdController controller;
    public final Activity activity;

    public ConsentSuccessListener(AdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
}
