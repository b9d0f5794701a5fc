// Stand-in for the Google Mobile Ads platform helper for API 26 and up (obfuscated).
package adutil;

public class PlatformSupportApi26 extends PlatformSupport {
}
