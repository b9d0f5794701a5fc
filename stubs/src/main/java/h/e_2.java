// Stand-in for androidx.appcompat.app.AlertController.AlertParams (obfuscated h.e_2): what an AlertDialog builder collects.
package h;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class e_2 {
    public final Context a;
    /** Title. */
    public CharSequence d;
    /** Negative button text and listener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** List items and their click listener. */
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;

    public e_2(Context context) {
        this.a = context;
    }

    /** Copies the collected parts into a platform dialog builder. */
    public AlertDialog.Builder apply(AlertDialog.Builder builder) {
        if (d != null) {
            builder.setTitle(d);
        }
        if (m != null) {
            builder.setItems(m, o);
        }
        if (g != null) {
            builder.setNegativeButton(g, h);
        }
        return builder;
    }
}
