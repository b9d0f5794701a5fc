// Stand-in for a Firebase Installations listener type (obfuscated name c8.a_2).
package c8;

public interface a_2 {
}
