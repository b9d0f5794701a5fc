// Stand-in for Material ViewUtils.RelativePadding (obfuscated name n1.k0_2): a start, b top, c end, d bottom.
package n1;

public final class k0_2 {
    public int a;
    public int c;
    public int d;
}
