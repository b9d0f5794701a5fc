// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (obfuscated name h8.c_2).
package h8;

public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
