/*
 * Abstract base that combines an activity-result contract (an Intent built from an input, and a
 * result code and Intent parsed back) with further abstract operations on h_2, g_2, q2.c_2 and t
 * values. An int kind is stored at construction and defaults to 1. toString uses it to delegate to
 * k() only when the kind is 2, and otherwise falls back to Object's form.
 */
package f;

import android.content.Intent;

import c.i_2;

import p2.f_2;

import q2.g_2;
import q2.h_2;

import v6.t;

public abstract class ActivityResultContract {
    public int a;

    public ActivityResultContract(int kind) {
        this.a = kind;
    }

    public ActivityResultContract() {
        this(1);
    }

    public abstract boolean c(h_2 future, Object expected, Object updated);

    public abstract void f(float first, float second, t target);

    public abstract Intent createIntent(i_2 context, Object input);

    /**
     * Once context passes util.Checks.checkParameter, this returns null for every input.
     */
    public f_2 getSynchronousResult(i_2 context, Object input) {
        util.Checks.checkParameter(context, "context");
        return null;
    }

    public abstract Object k();

    public abstract void i(g_2 waiter, g_2 next);

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract void j(g_2 waiter, Thread thread);

    public abstract boolean d(h_2 future, g_2 expected, g_2 updated);

    public abstract boolean b(h_2 future, q2.c_2 expected, q2.c_2 updated);

    @Override
    public final String toString() {
        // For example, a subclass built with kind 0 prints as the default class@hash form, and k()
        // is never called.
        int kind = this.a;
        switch(kind) {
            case 2:
                return this.k().toString();
            default:

        }
        return super.toString();
    }

}
