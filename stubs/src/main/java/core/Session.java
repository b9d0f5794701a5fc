// Stand-in for a Google Mobile Ads internal component (obfuscated; built by AppComponents, holds nothing here).
package core;

public class Session {
}
