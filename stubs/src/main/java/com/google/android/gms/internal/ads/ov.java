// Stand-in for Google Mobile Ads' ad WebView (obfuscated name ov), with its window-visibility hook made public.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class ov extends View implements kv {
    public ov(Context context) {
        super(context);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
