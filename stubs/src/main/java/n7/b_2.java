// Stand-in for Crashlytics' analytics event receiver (obfuscated name n7.b_2).
package n7;

import android.os.Bundle;

public interface b_2 {
    void g(Bundle params, String name);
}
