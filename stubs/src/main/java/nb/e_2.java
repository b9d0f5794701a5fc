// Stand-in for kotlinx.coroutines.android.HandlerContext (R8 name nb.e_2): the main dispatcher and its immediate twin.
package nb;

public final class e_2 extends coroutines.i1_2 {
    public final e_2 e;

    public e_2(boolean invokeImmediately) {
        this.e = invokeImmediately ? this : new e_2(true);
    }
}
