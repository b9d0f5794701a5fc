// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package billing;

public final class BillingOutcome {
}
