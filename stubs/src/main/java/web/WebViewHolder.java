// Stand-in for an ads SDK holder of its WebView.
package web;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
