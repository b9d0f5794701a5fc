// Stand-in for androidx.appcompat.app.ActionBar, over the window's platform action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;

public class ActionBar {
    public static final int DISPLAY_SHOW_TITLE = 8;

    /** ActionBar.OnMenuVisibilityListener entries, told when the overflow menu opens or closes. */
    public final ArrayList listeners = new ArrayList();
    public final ToolbarWidgetWrapper decorToolbar;
    public boolean homeAsUpSet;
    private final android.app.ActionBar bar;

    public ActionBar(Activity activity, android.app.ActionBar bar) {
        this.bar = bar;
        this.decorToolbar = new ToolbarWidgetWrapper(activity, bar);
        bar.addOnMenuVisibilityListener(visible -> {
            for (Object listener : new ArrayList<>(listeners)) {
                ((android.app.ActionBar.OnMenuVisibilityListener) listener).onMenuVisibilityChanged(visible);
            }
        });
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
        homeAsUpSet = true;
    }
}
