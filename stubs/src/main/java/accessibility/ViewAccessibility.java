// Stand-in for ViewCompat.setAccessibilityPaneTitle (also obfuscated m0.u0_2.m).
package accessibility;

import android.view.View;

public final class ViewAccessibility {
    private ViewAccessibility() {
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
