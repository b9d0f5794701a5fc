// Stand-in for Glide's AndroidResourceSignature (shrunk to p3.a_2): night-mode bits plus the app version key.
package p3;

public final class a_2 implements w2.i_2 {
    private final int nightMode;
    private final w2.i_2 applicationVersion;

    public a_2(int nightMode, w2.i_2 applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && nightMode == ((a_2) o).nightMode
                && applicationVersion.equals(((a_2) o).applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }
}
