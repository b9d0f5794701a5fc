/*
 * Thin helpers over one private SharedPreferences file: every write opens an editor, stores a
 * single key and calls apply, and every read goes straight to that file. The coroutine helpers at
 * the end do no preference work.
 */
package app.tasks;

import android.content.Context;

/**
 * The app's settings, kept in the SharedPreferences file named after the package (mode 0), which
 * MainActivity and the fragments read directly. putBoolean, setBoolean and setFlag are the same
 * write under the names its callers use. The last three members serve the coroutine code of
 * AppUtils.
 */
public abstract class PrefsUtils {

    /**
     * Returned while a scope still waits for its children; the same marker as x5.w_2.m.
     */
    public static final Object completingMarker = x5.w_2.m;

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns at once and writes to disk later; a read made right afterwards already
        // sees the new value.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setFlag(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * The name of the output folder that app.tasks.OutputFolderResult saved under "folder_name", or "" when none
     * was picked yet.
     */
    public static String getFolderName(Context context) {
        return getString(context, "folder_name", "");
    }

    /**
     * This program boxes no incomplete state, so a completed state is its own value.
     */
    public static Object unwrapState(Object state) {
        // The argument comes back unchanged, null included.
        return state;
    }

    /**
     * Throws the exception a failed result carries; a successful result passes.
     */
    public static void throwIfFailure(Object result) throws Throwable {
        // A null from the check means there is no failure, and the method returns normally.
        Throwable failure = ta.f_2.a(result);
        if (failure != null) {
            throw failure;
        }
    }
}
