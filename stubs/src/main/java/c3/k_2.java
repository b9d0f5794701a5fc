// Stand-in for Firebase Crashlytics' NativeSessionFileProvider (obfuscated name c3.k_2): holds the session's files, none here.
package c3;

public final class k_2 {
    public k_2(Object files) {
    }
}
