// Stand-in for FirebaseApp (obfuscated name e7.g_2): a holds the application context, c() the persistence key.
package e7;

import android.content.Context;

public final class g_2 {
    public final Context a;
    public final String name;

    public g_2(Context context, String name) {
        this.a = context;
        this.name = name;
    }

    /** checkNotDeleted. */
    public void a() {
    }

    /** getPersistenceKey. */
    public String c() {
        // Only the name; FirebaseApp's key also carries the application ID.
        return name;
    }
}
