// Stand-in for the app's UMP consent failure listener (obfuscated); UMP never reports back here.
package errors;

import app.ads.AdController;

public final class ConsentFailureListener {
    public ConsentFailureListener(AdController controller, int kind) {
    }
}
