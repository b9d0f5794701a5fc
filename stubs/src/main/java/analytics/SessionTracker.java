// Stand-in for the measurement session tracker; never started in this build.
package analytics;

public class SessionTracker extends ScopedComponent {
    /** The session timer. */
    public static class SessionTimer {
        public void restart() {
        }
    }

    public final SessionTimer sessionTimer = new SessionTimer();

    public SessionTracker(Object owner) {
        super(owner);
    }
}
