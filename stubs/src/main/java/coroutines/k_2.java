// Stand-in for kotlinx.coroutines.ChildHandleNode (R8 name k_2): links a child to its parent job k().
package coroutines;

public class k_2 extends b1_2 implements j_2 {
    public final g1_2 job;

    public k_2(g1_2 job) {
        this.job = job;
    }

    /** The parent job. */
    public g1_2 k() {
        return job;
    }

    /**
     * Empty; kotlinx.coroutines cancels the child here when the parent is cancelled.
     */
    @Override
    public void l(Throwable cause) {
    }
}
