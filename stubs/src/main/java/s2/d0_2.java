// Stand-in for Material BottomSheetBehavior's insets listener state (obfuscated name s2.d0_2): a = gesture insets wanted, b = the behavior.
package s2;

public final class d0_2 {
    public final boolean a;
    public final Object b;

    public d0_2(boolean a, Object b) {
        this.a = a;
        this.b = b;
    }
}
