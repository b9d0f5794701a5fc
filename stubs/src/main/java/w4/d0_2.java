// Stand-in for a Crashlytics start-up callable (obfuscated name w4.d0_2): c is its owner, d the value it carries.
package w4;

public final class d0_2 {
    public final Object c;

    public d0_2(Object c, Object d, int kind) {
        this.c = c;
    }
}
