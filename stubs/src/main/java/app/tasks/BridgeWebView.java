// Stand-in for the ads SDK's WebView subclass; no ad is ever loaded into it.
package app.tasks;

import android.content.Context;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }
}
