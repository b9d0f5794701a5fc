// Stand-in for the measurement precondition helpers (R8 name com.bumptech.glide.f_2).
package com.bumptech.glide;

public final class f_2 {
    private f_2() {
    }

    /** checkNotNull. */
    public static Object k(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** checkState. */
    public static void m(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
