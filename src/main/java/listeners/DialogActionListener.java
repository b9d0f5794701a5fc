/*
 * The constructor ignores owner and kind, so all three sources share the same dismiss-only
 * behaviour.
 */
package listeners;

import android.content.DialogInterface;

/**
 * OK button of the "select a TIFF file" alert. Kind 7 comes from AdController, 8 from MainActivity
 * and 9 from the TIFF list; every kind only closes the dialog.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public DialogActionListener(Object owner, int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
