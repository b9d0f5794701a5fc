// Stand-in for kotlinx.coroutines.CompletableDeferredImpl (R8 name n_2).
package coroutines;

public class n_2 extends g1_2 {
    public n_2(x0_2 parent) {
        super(true);
        w(parent);
    }
}
