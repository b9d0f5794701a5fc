// Stand-in for kotlinx.coroutines.Job (R8 name x0_2); a job is a context element under key vm.v.
package coroutines;

public interface x0_2 extends wa.i_2 {
}
