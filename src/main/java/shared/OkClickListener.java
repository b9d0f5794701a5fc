package shared;

import android.content.DialogInterface;

/**
 * OK button of an information dialog: it only closes the dialog.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
