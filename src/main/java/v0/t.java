package v0;

import android.app.Activity;

/**
 * State shared by a page export and its completion: a = success flag, b = output Uri, c = the
 * activity, d = its loading dialog (an AdController of kind 27).
 */
public final class t {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;

    public t(Activity activity) {
        this.c = activity;
    }
}
