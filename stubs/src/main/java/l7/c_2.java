// Stand-in for a Firebase Crashlytics deferred handler (obfuscated name l7.c_2): holds its owner and kind.
package l7;

public final class c_2 {
    public c_2(Object owner, int kind) {
    }
}
