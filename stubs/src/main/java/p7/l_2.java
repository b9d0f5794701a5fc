// Stand-in for Crashlytics' CrashlyticsController (obfuscated name p7.l_2): crash reporting is off, so no report is ever sent.
package p7;

import java.util.concurrent.Executor;

public final class l_2 {
    /** The report sender. */
    public final Reports k = new Reports();
    /** The "unsent reports handled" completion. */
    public final Completion o = new Completion();
    /** The background worker. */
    public final Worker d = new Worker();

    /** Logs that cached reports are being sent; there are none. */
    public static void b(l_2 controller) {
    }

    public static final class Reports {
        /** sendReports: nothing is stored, so nothing is sent. */
        public void d(Object reports, Executor executor) {
        }
    }

    public static final class Completion {
        /** trySetResult. */
        public void c(Object value) {
        }
    }

    public static final class Worker {
        /** submitTask: the work is not run, and a complete task comes back. */
        public c6.p_2 y(w4.d0_2 task) {
            return new c6.p_2(null);
        }
    }
}
