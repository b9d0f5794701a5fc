// Stand-in for Google Mobile Ads' search-ad query (obfuscated): the query, publisher id, app version and extra parameters.
package adrequest;

import java.util.HashMap;

public class AdQuery {
    public Object query;
    public Object pubId;
    public Object mappVersion;
    public Object extras = new HashMap<String, String>();
}
