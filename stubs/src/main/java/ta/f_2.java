// Stand-in for kotlin.Result (R8 name ta.f_2): a failed result is a Failure holding its exception.
package ta;

public final class f_2 {
    private f_2() {
    }

    /** Result.Failure. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** Result.exceptionOrNull. */
    public static Throwable a(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
