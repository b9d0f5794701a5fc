// Stand-in for androidx.lifecycle.Observer (also obfuscated e0_2 with c = onChanged).
package androidx.lifecycle;

public interface Observer {
    /** Receives each new value; implementers override this or c. */
    default void onChanged(Object value) {
        c(value);
    }

    default void c(Object value) {
        onChanged(value);
    }
}
