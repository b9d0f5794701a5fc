// Stand-in for a Google Mobile Ads internal component (obfuscated; built by AppComponents, holds nothing here).
package caching;

public class Cache {
    public Cache(int kind) {
    }
}
