// Stand-in for UMP's consent form (obfuscated name x5.k_2).
package x5;

public final class k_2 {
}
