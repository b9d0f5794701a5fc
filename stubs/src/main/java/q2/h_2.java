// Stand-in for AbstractFuture (obfuscated q2.h_2); only named by signatures.
package q2;

public class h_2 {
}
