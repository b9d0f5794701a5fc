// Stand-in for AndroidX core's Insets (obfuscated name e0.c_2): a left, b top, c right, d bottom.
package e0;

public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
