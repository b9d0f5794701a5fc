// Stand-in for kotlin.NoWhenBranchMatchedException (R8 name a1.s_2).
package a1;

public class s_2 extends RuntimeException {
    public s_2() {
    }
}
