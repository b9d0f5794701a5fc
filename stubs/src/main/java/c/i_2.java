// Stand-in for androidx.activity's contract context type (obfuscated c.i_2); only named by the contract's signatures.
package c;

public class i_2 {
}
