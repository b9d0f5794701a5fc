// Stand-in for Google Mobile Ads' search-ad WebView loader (obfuscated): the state ImageLoadTask's ad branch reads; never built by the app.
package app.imaging;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.bb_2;

import java.util.concurrent.Future;

import adrequest.AdQuery;

public class AdLoadTask {
    public Context context;
    public WebView webView;
    public AdQuery query;
    public Future pendingData;
    public bb_2 adData;
    public String base = "";

    /** The page URL the query is appended to. */
    public String baseUrl() {
        return base;
    }
}
