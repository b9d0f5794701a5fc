// Stand-in for the app's UMP consent success listener (obfuscated); UMP never reports back here.
package consent;

import android.app.Activity;

import app.ads.AdController;

public final class ConsentSuccessListener {
    public ConsentSuccessListener(AdController controller, Activity activity) {
    }
}
