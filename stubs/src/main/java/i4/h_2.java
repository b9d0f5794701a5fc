// Stand-in for a Firebase Crashlytics deferred open-session handler (obfuscated name i4.h_2): holds the session's data.
package i4;

public final class h_2 {
    public h_2(String sessionId, String generator, long startedAtSeconds, r7.s0_2 sessionData, int kind) {
    }
}
