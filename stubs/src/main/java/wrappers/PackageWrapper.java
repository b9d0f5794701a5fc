// Stand-in for Play services' InstantApps wrapper: this app is never an instant app.
package wrappers;

import android.content.Context;

public class PackageWrapper {
    public static PackageWrapper of(Context context) {
        return new PackageWrapper();
    }

    public boolean isInstantApp() {
        // Always false here; Play services checks the running app.
        return false;
    }
}
