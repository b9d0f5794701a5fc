/*
 * The contract for scheduling after a time in milliseconds, given either a continuation or a
 * Runnable with a context.
 */
package coroutines;

import coroutines.g_2;
import coroutines.i0_2;

public interface Delay {
    void c(long timeMillis, g_2 continuation);

    i0_2 n(long timeMillis, Runnable runnable, wa.i_2 context);
}
