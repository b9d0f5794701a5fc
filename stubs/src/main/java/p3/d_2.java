// Stand-in for Glide's ObjectKey (shrunk to p3.d_2): a signature equal to another wrapping an equal object.
package p3;

import java.util.Objects;

public final class d_2 implements w2.i_2 {
    private final Object object;

    public d_2(Object object) {
        this.object = Objects.requireNonNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && object.equals(((d_2) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
