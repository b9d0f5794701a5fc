/*
 * An x0_2 job type that adds one accessor, b, which returns an Object.
 */
package coroutines;

import coroutines.x0_2;

public interface DeferredJob extends x0_2 {
    Object b();
}
