// Stand-in for the app's ad-SDK start-up task (obfuscated): there is no SDK to start.
package startup;

import android.app.Activity;

public final class StartupTask implements Runnable {
    public StartupTask(Activity activity, int kind) {
    }

    @Override
    public void run() {
    }
}
