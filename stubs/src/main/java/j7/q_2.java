// Stand-in for Firebase's OptionalProvider (obfuscated name j7.q_2): no component ever becomes available, so handlers only wait.
package j7;

import java.util.ArrayList;

public final class q_2 implements f8.b_2 {
    public final ArrayList<Object> waiting = new ArrayList<>();

    /** whenAvailable: keeps the handler for a component that never arrives. */
    public synchronized void a(Object handler) {
        waiting.add(handler);
    }
}
