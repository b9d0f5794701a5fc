// Stand-in for a Google Mobile Ads internal component (obfuscated; built by AppComponents, holds nothing here).
package networking;

public class Network {
    public Network(int kind, int flags) {
    }
}
