// Stand-in for Material ViewUtils.RelativePadding (obfuscated name n1.k0_2): a start, b top, c end, d bottom.
package n1;

public final class k0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public k0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
