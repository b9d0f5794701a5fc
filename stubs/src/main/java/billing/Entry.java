// Stand-in for the billing library's connection listener interface (BillingClientConnectionListener); entries of BillingEventHub.pendingNotifications.
package billing;

public interface Entry {
}
