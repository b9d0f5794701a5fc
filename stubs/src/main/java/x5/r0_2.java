// Stand-in for UMP's internal error (obfuscated name x5.r0_2): a code and message; a() turns it into the public FormError.
package x5;

public final class r0_2 {
    public r0_2(int code, String message) {
    }

    public r0_2 a() {
        return this;
    }
}
