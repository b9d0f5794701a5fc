// Stand-in for kotlinx.coroutines.JobSupport.Finishing (R8 name e1_2): a completing state with its root cause.
package coroutines;

public class e1_2 implements l1_2 {
    public volatile Throwable rootCause;

    public Throwable c() {
        return rootCause;
    }
}
