// Stand-in for androidx.appcompat.app.AlertController: its AlertParams, what an AlertDialog builder collects.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    private AlertController() {
    }

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence[] mItems;
        /** Listener of the list items. */
        public DialogInterface.OnClickListener mOnClickListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }

        /** Copies the collected parts into a platform dialog builder. */
        public AlertDialog.Builder apply(AlertDialog.Builder builder) {
            if (mTitle != null) {
                builder.setTitle(mTitle);
            }
            if (mItems != null) {
                builder.setItems(mItems, mOnClickListener);
            }
            if (mNegativeButtonText != null) {
                builder.setNegativeButton(mNegativeButtonText, mNegativeButtonListener);
            }
            return builder;
        }
    }
}
