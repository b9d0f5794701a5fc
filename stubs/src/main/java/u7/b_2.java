// Stand-in for Crashlytics' FileStore (obfuscated name u7.b_2): b is its root folder.
package u7;

import java.io.File;

public final class b_2 {
    public final File b;

    public b_2(File b) {
        this.b = b;
    }
}
