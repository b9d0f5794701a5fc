// Stand-in for UMP's consent form manager (obfuscated name x5.j_2): c holds the loaded form (none loads), a gives the form builder.
package x5;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public final AtomicReference c = new AtomicReference();
    public final o0_2 a;

    public j_2(o0_2 builder) {
        this.a = builder;
    }
}
