// Stand-in for Play services' Continuation (obfuscated name c6.a_2).
package c6;

public interface a_2 {
    Object l(i_2 task);
}
