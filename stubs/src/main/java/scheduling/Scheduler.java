// Stand-in for a Google Mobile Ads internal scheduler singleton (obfuscated; holds nothing here).
package scheduling;

public class Scheduler {
    public static final Scheduler INSTANCE = new Scheduler();

    private Scheduler() {
    }
}
