// Stand-in for Crashlytics' HttpGetRequest (obfuscated name z7.c_2): a URL and its headers.
package z7;

import java.util.Map;

public final class c_2 {
    public c_2(String url, Map headers) {
    }
}
