// Stand-in for Firebase Crashlytics' StaticSessionData (obfuscated name r7.s0_2).
package r7;

public final class s0_2 {
}
