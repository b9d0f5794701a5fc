// Stand-in for kotlinx.coroutines.ChildHandle (R8 name j_2).
package coroutines;

public interface j_2 {
}
