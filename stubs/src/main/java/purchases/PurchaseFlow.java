// Stand-in for the billing library's purchase flow: with no store there is no flow to finish, so a result changes nothing.
package purchases;

import billing.BillingOutcome;

public final class PurchaseFlow {
    public static void handleResult(PurchaseFlow flow, BillingOutcome outcome) {
    }
}
