// Stand-in for AndroidX core's OnApplyWindowInsetsListener (obfuscated name m0.s_2).
package m0;

import android.view.View;

public interface s_2 {
    a2_2 e(View view, a2_2 insets);
}
