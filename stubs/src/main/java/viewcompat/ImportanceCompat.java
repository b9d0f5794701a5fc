// Stand-in for ViewCompat.get/setImportantForAccessibility.
package viewcompat;

import android.view.View;

public final class ImportanceCompat {
    public static void setImportance(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static int getImportance(View view) {
        return view.getImportantForAccessibility();
    }
}
