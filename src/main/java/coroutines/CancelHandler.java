/*
 * The base for state nodes that also implement db.l_2 and receive a cause through a.
 */
package coroutines;

import coroutines.l1_2;

public abstract class CancelHandler implements l1_2, db.l_2 {
    public abstract void a(Throwable cause);
}
