// Stand-in for Play services' Task (obfuscated name c6.i_2).
package c6;

public abstract class i_2 {
}
