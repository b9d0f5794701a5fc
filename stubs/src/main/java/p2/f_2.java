// Stand-in for ActivityResultContract.SynchronousResult (obfuscated p2.f_2); only named by signatures.
package p2;

public class f_2 {
}
