// Stand-in for UMP's consent information state (obfuscated name x5.s0_2): d is its lock, e the request flag, b the request runner.
package x5;

public final class s0_2 {
    public final Object d = new Object();
    public boolean e;
    public final g2.l_2 b = new g2.l_2();
}
