// Stand-in for the Google Mobile Ads platform helper for API 30 and up (obfuscated).
package adutil;

public class PlatformSupportApi30 extends PlatformSupport {
}
