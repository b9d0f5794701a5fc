/*
 * Immutable record of one store purchase: state, SKU, order and token identifiers, the raw JSON
 * with its signature, purchase time and the acknowledgement and auto-renew flags.
 * BillingEventHub.notifyPurchase hands it to a posted runnable, and PurchaseTask reads its sku to
 * decide which preference to write. equals, hashCode and toString span all twelve fields.
 */
package billing;

import purchases.AccountIdentifiers;

import util.Checks;

public final class PurchaseInfo {
    public final AccountIdentifiers accountIdentifiers;
    public final String developerPayload;
    public final boolean isAcknowledged;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final int purchaseState;
    public final long purchaseTime;
    public final String purchaseToken;
    public final String signature;
    public final String sku;

    /**
     * The parameter order here is exactly the order in which hashCode folds the fields, ending
     * with accountIdentifiers. No argument is checked.
     */
    public PurchaseInfo(int purchaseState, String developerPayload, boolean isAcknowledged,
                        boolean isAutoRenewing, String orderId, String originalJson,
                        String packageName, long purchaseTime, String purchaseToken, String signature,
                        String sku, AccountIdentifiers accountIdentifiers) {
        this.purchaseState=purchaseState;
        this.developerPayload=developerPayload;
        this.isAcknowledged=isAcknowledged;
        this.isAutoRenewing=isAutoRenewing;
        this.orderId=orderId;
        this.originalJson=originalJson;
        this.packageName=packageName;
        this.purchaseTime=purchaseTime;
        this.purchaseToken=purchaseToken;
        this.signature=signature;
        this.sku=sku;
        this.accountIdentifiers=accountIdentifiers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseInfo)) {
            return false;
        }
        PurchaseInfo purchaseInfo = (PurchaseInfo) other;
        if (this.purchaseState != purchaseInfo.purchaseState) {
            return false;
        }
        if (!Checks.equal(this.developerPayload, purchaseInfo.developerPayload) || this.isAcknowledged != purchaseInfo.isAcknowledged || this.isAutoRenewing != purchaseInfo.isAutoRenewing || !Checks.equal(this.orderId, purchaseInfo.orderId)) {
            return false;
        }
        if (!Checks.equal(this.originalJson, purchaseInfo.originalJson)) {
            return false;
        }
        if (!Checks.equal(this.packageName, purchaseInfo.packageName)) {
            return false;
        }
        if (this.purchaseTime != purchaseInfo.purchaseTime) {
            return false;
        }
        if (!Checks.equal(this.purchaseToken, purchaseInfo.purchaseToken)) {
            return false;
        }
        if (!Checks.equal(this.signature, purchaseInfo.signature)) {
            return false;
        }
        if (!Checks.equal(this.sku, purchaseInfo.sku)) {
            return false;
        }
        if (!Checks.equal(this.accountIdentifiers, purchaseInfo.accountIdentifiers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int baseHash = ((Integer.hashCode(this.purchaseState) * 31) + this.developerPayload.hashCode()) * 31;
        int acknowledgedHash = Boolean.hashCode(this.isAcknowledged);
        int autoRenewingHash = Boolean.hashCode(this.isAutoRenewing);
        int partialHash = (((((((((((((((baseHash + acknowledgedHash) * 31) + autoRenewingHash) * 31) + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31) + this.originalJson.hashCode()) * 31) + this.packageName.hashCode()) * 31) + Long.hashCode(this.purchaseTime)) * 31) + this.purchaseToken.hashCode()) * 31) + this.signature.hashCode()) * 31;
        AccountIdentifiers identifiers = this.accountIdentifiers;
        return ((partialHash + this.sku.hashCode()) * 31) + (identifiers != null ? identifiers.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PurchaseInfo(purchaseState=" + this.purchaseState + ", developerPayload=" + this.developerPayload + ", isAcknowledged=" + this.isAcknowledged + ", isAutoRenewing=" + this.isAutoRenewing + ", orderId=" + this.orderId + ", originalJson=" + this.originalJson + ", packageName=" + this.packageName + ", purchaseTime=" + this.purchaseTime + ", purchaseToken=" + this.purchaseToken + ", signature=" + this.signature + ", sku=" + this.sku + ", accountIdentifiers=" + this.accountIdentifiers + ")";
    }
}
