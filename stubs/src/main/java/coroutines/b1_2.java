// Stand-in for kotlinx.coroutines.JobNode (R8 name b1_2): a completion handler, invoke(cause) = l(cause).
package coroutines;

public abstract class b1_2 implements db.l_2, l1_2 {
    public b1_2() {
    }

    public abstract void l(Throwable cause);

    @Override
    public Object invoke(Object cause) {
        l((Throwable) cause);
        return ta.j_2.a;
    }
}
