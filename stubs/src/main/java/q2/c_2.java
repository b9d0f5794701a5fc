// Stand-in for AbstractFuture.Listener (obfuscated q2.c_2); only named by signatures.
package q2;

public class c_2 {
}
