// Stand-in for Crashlytics' app settings data (obfuscated name w7.a_2).
package w7;

public final class a_2 {
}
