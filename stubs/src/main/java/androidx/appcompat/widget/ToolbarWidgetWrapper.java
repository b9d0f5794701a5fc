// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper (also obfuscated y3_2): the decor toolbar of an action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.content.Context;

public class ToolbarWidgetWrapper {
    public boolean mTitleSet;
    public CharSequence mTitle;
    /** ActionBar display options; bit 8 is DISPLAY_SHOW_TITLE. */
    public int mDisplayOpts;
    public Toolbar mToolbar;

    public ToolbarWidgetWrapper(Context context, ActionBar bar) {
        mToolbar = new Toolbar(context, bar);
        mDisplayOpts = bar.getDisplayOptions();
        mTitle = bar.getTitle();
    }
}
