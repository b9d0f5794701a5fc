// Stand-in for kotlinx.coroutines.NotCompleted (R8 name l1_2), a marker.
package coroutines;

public interface l1_2 {
}
