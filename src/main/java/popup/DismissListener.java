/*
 * One-method contract that receives the tip view being closed.
 */
package popup;

import android.view.View;

/**
 * Told when a tip view is closed.
 */
public interface DismissListener {
    void onDismiss(View view);
}
