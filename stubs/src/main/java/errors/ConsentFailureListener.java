// Stand-in for the app's UMP consent failure listener (obfuscated); UMP never reports back here.
package errors;

import app.ads.AdController;

public final class ConsentFailureListener {
    public final AdController controller;
    public final int kind;

    public ConsentFailureListener(AdController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
