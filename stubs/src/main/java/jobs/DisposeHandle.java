// Stand-in for kotlinx.coroutines.DisposableHandle under the name AppUtils uses (same as coroutines.i0_2).
package jobs;

public interface DisposeHandle extends coroutines.i0_2 {
}
