/*
 * A job that is active from the start and always reports r() as true; its q() answer is fixed at
 * construction by walking up the chain of jobs that own its state nodes.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutines.g1_2;
import coroutines.j_2;
import coroutines.k_2;
import coroutines.x0_2;

public class RootJob extends g1_2 {
    public final boolean rootCompleted;

    public RootJob(x0_2 parent) {
        super(true);
        boolean found = false;
        w(parent);
        AtomicReferenceFieldUpdater updater = g1_2.b;
        // This state is read after w(parent), so it reflects whatever attaching to the parent
        // stored.
        j_2 state = (j_2) updater.get(this);
        k_2 current = null;
        // If the state is not a k_2 node, there is nothing to walk and rootCompleted stays false.
        if (state instanceof k_2) {
            current = (k_2) state;
        }
        if (current != null) {
            g1_2 m = current.k();
            // The walk climbs from owner to owner: it stops with true at the first job whose q()
            // is true, and with false at the first job whose state is not a node. For example, a
            // parent whose q() is false and whose state is not a node gives false.
            while (true) {
                if (m.q()) {
                    found = true;
                    break;
                }
                j_2 nextState = (j_2) updater.get(m);
                k_2 nextNode = null;
                if (nextState instanceof k_2) {
                    nextNode = (k_2) nextState;
                }
                if (nextNode == null) {
                    found = false;
                    break;
                }
                m = nextNode.k();
            }
        }
        rootCompleted = found;
    }

    @Override
    public final boolean q() {
        return rootCompleted;
    }

    @Override
    public final boolean r() {
        return true;
    }
}
