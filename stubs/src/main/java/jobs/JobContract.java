// Stand-in for kotlinx.coroutines.Job under the name AppUtils uses (same as coroutines.x0_2).
package jobs;

public interface JobContract extends coroutines.x0_2 {
}
