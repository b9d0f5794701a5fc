// Stand-in for the Google Mobile Ads platform helper for API 28 and up (obfuscated).
package adutil;

public class PlatformSupportApi28 extends PlatformSupport {
}
