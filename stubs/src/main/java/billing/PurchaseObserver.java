// Stand-in for the billing library's purchase listener interface (PurchaseServiceListener); entries of BillingEventHub.observers.
package billing;

public interface PurchaseObserver {
}
