/*
 * Both constructor arguments are ignored, so whatever owner or kind is passed, a click only
 * dismisses the dialog it came from.
 */
package listeners;

import android.content.DialogInterface;

/**
 * No button of a confirmation dialog (kind 6 comes from the main screen's delete prompt): it only
 * closes the dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(Object owner, int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
