// Stand-in for androidx.appcompat.widget.Toolbar: a platform Toolbar whose title also goes to the action bar it stands for.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    private ActionBar bar;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Toolbar(Context context, ActionBar bar) {
        super(context);
        this.bar = bar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (bar != null) {
            bar.setTitle(title);
        }
    }
}
