// Stand-in for kotlinx.coroutines.internal.ThreadContext (R8 name s2.e_2); no context here carries thread-local elements.
package s2;

public final class e_2 {
    private e_2() {
    }

    /** updateThreadContext: nothing to install, so there is no previous state. */
    public static Object n(wa.i_2 context, Object countOrElement) {
        return null;
    }

    /** restoreThreadContext: nothing was installed. */
    public static void h(wa.i_2 context, Object oldState) {
    }
}
