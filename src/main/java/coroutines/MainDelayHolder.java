/*
 * Chooses the mainDelay once at class load, based on the system property
 * kotlinx.coroutines.main.delay.
 */
package coroutines;

import coroutines.a0_2;
import coroutines.h0_2;
import coroutines.i1_2;

public abstract class MainDelayHolder {
    public static final Delay mainDelay;
    static {
        int ignored = qb.r_2.a;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        Delay delay;
        // a0_2.i is used unless the property is set and parses as true; an unset property, a
        // SecurityException or the value "yes" all choose a0_2.i.
        if (str != null ? !Boolean.parseBoolean(str) : true) {
            delay = a0_2.i;
        } else {
            sb.d_2 scheduler = h0_2.a;
            i1_2 mainDispatcher = qb.m_2.a;
            nb.e_2 immediate = ((nb.e_2) mainDispatcher).e;
            // With the property true, the main dispatcher is used only if it implements Delay.
            delay = !(mainDispatcher instanceof Delay) ? a0_2.i : (Delay) mainDispatcher;
        }
        mainDelay = delay;
    }
}
