// Stand-in for Play services' Task implementation (obfuscated name c6.p_2): a task already complete with its result.
package c6;

public class p_2 extends i_2 {
    public p_2(Object result) {
    }
}
