// Stand-in for kotlinx.coroutines.CoroutineExceptionHandlerKt (R8 name p7.f_2).
package p7;

public final class f_2 {
    private f_2() {
    }

    /** handleCoroutineException: hands the exception to the current thread's uncaught-exception handler. */
    public static void n(wa.i_2 context, Throwable exception) {
        Thread thread = Thread.currentThread();
        // The context's CoroutineExceptionHandler is ignored here, unlike kotlinx.coroutines.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
