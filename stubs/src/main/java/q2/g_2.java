// Stand-in for AbstractFuture.Waiter (obfuscated q2.g_2); only named by signatures.
package q2;

public class g_2 {
}
