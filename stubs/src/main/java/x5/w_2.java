// Stand-in for R8-merged statics (obfuscated name x5.w_2): the ads-removed check, and two kotlinx helpers.
package x5;

import android.content.Context;

public final class w_2 {
    /** JobSupport's COMPLETING_WAITING_CHILDREN marker. */
    public static final Object m = new Object();

    private w_2() {
    }

    /** Whether the ads were removed: the "remove_ads" flag that a remove-ads purchase sets. */
    public static boolean t(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0).getBoolean("remove_ads", false);
    }

    /** kotlin createFailure: a failed Result holding the exception. */
    public static Object k(Throwable exception) {
        return new ta.f_2.Failure(exception);
    }
}
