// Stand-in for Firebase Installations' PersistedInstallationEntry (obfuscated name h8.a_2): a FID, its status, tokens and times.
package h8;

public final class a_2 {
    /** The entry's default int value. */
    public static int h;

    public String a;
    public c_2 b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
}
