// Stand-in for the Google Mobile Ads platform helper base (obfuscated; AppComponents picks a subclass by API level).
package adutil;

public class PlatformSupport {
}
