// Stand-in for a measurement delayed runnable; never started in this build.
package analytics;

public class DelayedRunnable {
    /** 0 when nothing is scheduled. */
    public long scheduledAt;

    public void execute() {
    }
}
