// Stand-in for kotlinx.coroutines.EventLoopImplBase (R8 name q0_2).
package coroutines;

public abstract class q0_2 extends r0_2 {
    public q0_2() {
    }

    /** The thread that runs this loop. */
    public abstract Thread C();
}
