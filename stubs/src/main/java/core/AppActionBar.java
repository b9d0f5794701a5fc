// Stand-in for androidx.appcompat.app.ActionBar / WindowDecorActionBar (also named h.r0_2), over the window's platform action bar.
package core;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;

public class AppActionBar {
    /** ActionBar.OnMenuVisibilityListener entries, told when the overflow menu opens or closes. */
    public final ArrayList listeners = new ArrayList();
    public final ToolbarWidgetWrapper decorToolbar;
    public boolean homeAsUpSet;
    private final ActionBar bar;

    public AppActionBar(Activity activity, ActionBar bar) {
        this.bar = bar;
        this.decorToolbar = new ToolbarWidgetWrapper(activity, bar);
        bar.addOnMenuVisibilityListener(visible -> {
            for (Object listener : new ArrayList<>(listeners)) {
                ((ActionBar.OnMenuVisibilityListener) listener).onMenuVisibilityChanged(visible);
            }
        });
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
        homeAsUpSet = true;
    }
}
