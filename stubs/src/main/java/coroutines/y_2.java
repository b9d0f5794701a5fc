// Stand-in for kotlinx.coroutines.CoroutineScope (R8 name y_2).
package coroutines;

public interface y_2 {
    wa.i_2 c();
}
