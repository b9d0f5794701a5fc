// Stand-in for Material ShapePath (obfuscated, merged v6.t); only named by signatures.
package v6;

public class t {
}
