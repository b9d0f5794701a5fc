// Stand-in for an HTTP request URL: its path and query.
package http;

import java.net.URI;

public final class RequestUrl {
    public final URI uri;

    public RequestUrl(String url) {
        this.uri = URI.create(url);
    }

    public String path() {
        return uri.getRawPath();
    }

    public String query() {
        return uri.getRawQuery();
    }
}
