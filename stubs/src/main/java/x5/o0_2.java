// Stand-in for UMP's lazy provider (obfuscated name x5.o0_2): a_5() gives the held object.
package x5;

public final class o0_2 {
    private final Object value;

    public o0_2(Object value) {
        this.value = value;
    }

    public Object a_5() {
        return value;
    }
}
