// Stand-in for Play Billing's AccountIdentifiers.
package purchases;

public final class AccountIdentifiers {
}
