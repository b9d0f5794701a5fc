/*
 * A singleton state marker whose only behaviour is printing as "Active".
 */
package coroutines;

import coroutines.l1_2;

public final class ActiveState implements l1_2 {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
