// Stand-in for kotlinx.coroutines.EventLoop (R8 name r0_2).
package coroutines;

public abstract class r0_2 {
}
