// Stand-in for kotlinx.coroutines.DisposableHandle (R8 name i0_2).
package coroutines;

public interface i0_2 {
    void dispose();
}
