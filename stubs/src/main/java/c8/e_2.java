// Stand-in for a Firebase Installations class used only as a map key (obfuscated name c8.e_2).
package c8;

public final class e_2 {
}
