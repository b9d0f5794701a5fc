// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent interface (obfuscated name crashreporting.a_2).
package crashreporting;

public interface a_2 {
    c3.k_2 a(String sessionId);

    boolean b();

    boolean c(String sessionId);

    void d(String sessionId, String generator, long startedAtSeconds, r7.s0_2 sessionData);
}
