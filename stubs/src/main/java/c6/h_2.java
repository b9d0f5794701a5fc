// Stand-in for Play services' SuccessContinuation (obfuscated name c6.h_2).
package c6;

public interface h_2 {
    p_2 x(Object result);
}
