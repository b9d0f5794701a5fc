// Stand-in for kotlinx.coroutines.MainCoroutineDispatcher (R8 name i1_2).
package coroutines;

public abstract class i1_2 {
}
