// Stand-in for Firebase's Deferred component interface (obfuscated name f8.b_2).
package f8;

public interface b_2 {
}
