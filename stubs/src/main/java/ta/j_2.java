// Stand-in for kotlin.Unit (R8 name ta.j_2).
package ta;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
