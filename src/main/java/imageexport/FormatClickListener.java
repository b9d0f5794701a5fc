/*
 * A click handler that saves an output file extension under the conversion_format preference,
 * chosen by the index given at construction.
 */
package imageexport;

import android.content.Context;
import android.view.View;

import app.tasks.PrefsUtils;

public final class FormatClickListener implements View.OnClickListener {
    public final int formatIndex;
    public final Context context;

    public FormatClickListener(Context context, int formatIndex) {
        this.formatIndex = formatIndex;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int formatIndex = this.formatIndex;
        Context context = this.context;
        // Indexes 0 to 3 map to .jpeg, .png, .webp and .bmp. Every other index, including negative
        // ones or 4 and above, stores .pdf; for example, index 7 saves ".pdf".
        switch (formatIndex) {
            case 0:
                PrefsUtils.putString(context, "conversion_format", ".jpeg");
                return;
            case 1:
                PrefsUtils.putString(context, "conversion_format", ".png");
                return;
            case 2:
                PrefsUtils.putString(context, "conversion_format", ".webp");
                return;
            case 3:
                PrefsUtils.putString(context, "conversion_format", ".bmp");
                return;
            default:
                PrefsUtils.putString(context, "conversion_format", ".pdf");
        }
    }
}
