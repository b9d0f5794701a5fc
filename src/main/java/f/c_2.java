/*
 * Concrete contract whose input is already an Intent. createIntent checks the context and returns
 * that Intent unchanged, and parseResult wraps the result code and Intent in an e.a_2. It is
 * constructed with kind 0, so the inherited toString never reaches k().
 */
package f;

import android.content.Intent;

import c.i_2;

import q2.g_2;
import q2.h_2;

import v6.t;

public final class c_2 extends ActivityResultContract {
    @Override
    public final Intent createIntent(i_2 context, Object input) {
        // The cast happens before the context check, so a non-Intent input fails with
        // ClassCastException even when the context is valid.
        Intent intent = (Intent) input;
        util.Checks.checkParameter(context, "context");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new e.a_2(resultCode, intent);
    }

    public c_2() {
        // Kind 0 keeps toString on Object's default form, since only kind 2 calls k(), which
        // throws here.
        super(0);
    }

    // Not implemented by this contract; calling them fails like an unimplemented abstract method.
    @Override
    public final boolean b(h_2 future, q2.c_2 expected, q2.c_2 updated) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean c(h_2 future, Object expected, Object updated) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean d(h_2 future, g_2 expected, g_2 updated) {
        throw new AbstractMethodError();
    }

    @Override
    public final void f(float first, float second, t target) {
        throw new AbstractMethodError();
    }

    @Override
    public final void i(g_2 waiter, g_2 next) {
        throw new AbstractMethodError();
    }

    @Override
    public final void j(g_2 waiter, Thread thread) {
        throw new AbstractMethodError();
    }

    @Override
    public final Object k() {
        throw new AbstractMethodError();
    }
}
