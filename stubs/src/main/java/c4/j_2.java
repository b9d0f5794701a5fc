// Stand-in for UMP's consent form builder (obfuscated name c4.j_2): b is the component holder, c the form.
package c4;

public final class j_2 {
    public Object b;
    public Object c;
}
