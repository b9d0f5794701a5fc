// Stand-in for androidx ContextCompat/ActivityCompat (shrunk to b0.f_2): permission check and request.
package b0;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class f_2 {
    /** ContextCompat's lock for its cached TypedValue. */
    public static final Object a = new Object();

    private f_2() {
    }

    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** requestPermissions: the result comes to activity.onRequestPermissionsResult. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
