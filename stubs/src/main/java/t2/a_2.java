// Stand-in for kotlin.coroutines.intrinsics (R8 name t2.a_2): createCoroutineUnintercepted and intercepted.
package t2;

public final class a_2 {
    private a_2() {
    }

    /** A continuation that, when resumed, runs block(receiver, completion) and resumes completion with its value. */
    public static wa.e_2 d(Object receiver, wa.e_2 completion, db.p_2 block) {
        return new wa.e_2() {
            @Override
            public wa.i_2 getContext() {
                return completion.getContext();
            }

            // A second resume runs block again here; Kotlin's version fails with an error.
            @Override
            public void resumeWith(Object result) {
                Throwable failure = ta.f_2.a(result);
                if (failure != null) {
                    completion.resumeWith(result);
                    return;
                }
                Object value;
                try {
                    value = block.invoke(receiver, completion);
                } catch (Throwable th) {
                    completion.resumeWith(new ta.f_2.Failure(th));
                    return;
                }
                if (value != xa.a_2.COROUTINE_SUSPENDED) {
                    completion.resumeWith(value);
                }
            }
        };
    }

    /** No dispatcher intercepts here, so the continuation is its own intercepted form. */
    public static wa.e_2 h(wa.e_2 continuation) {
        return continuation;
    }
}
