/*
 * Immutable value holder for one product's store listing: display text, formatted and numeric
 * price, currency, and the subscription billing period, cycle count and recurrence mode. Every
 * field may be null. equals, hashCode and toString all cover the same eight fields, so two
 * instances built from the same data compare and hash alike and can serve as map keys.
 */
package billing;

import util.Checks;

public final class ProductDetails {
    public final String billingPeriod;
    public final Integer billingCycleCount;
    public final String description;
    public final String price;
    public final Double priceAmount;
    public final String priceCurrencyCode;
    public final Integer recurrenceMode;
    public final String title;

    /**
     * Stores the arguments as given, with no validation. The parameter order differs from the
     * field declaration order: billingCycleCount comes before billingPeriod, and recurrenceMode is
     * last.
     */
    public ProductDetails(String title, String description, String price, Double priceAmount,
                          String priceCurrencyCode, Integer billingCycleCount, String billingPeriod,
                          Integer recurrenceMode) {
        this.title=title;
        this.description=description;
        this.price=price;
        this.priceAmount=priceAmount;
        this.priceCurrencyCode=priceCurrencyCode;
        this.billingCycleCount=billingCycleCount;
        this.billingPeriod=billingPeriod;
        this.recurrenceMode=recurrenceMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetails)) {
            return false;
        }
        ProductDetails productDetails = (ProductDetails) other;
        if (!Checks.equal(this.title, productDetails.title)) {
            return false;
        }
        if (!Checks.equal(this.description, productDetails.description)) {
            return false;
        }
        if (!Checks.equal(this.price, productDetails.price)) {
            return false;
        }
        if (!Checks.equal(this.priceAmount, productDetails.priceAmount)) {
            return false;
        }
        if (!Checks.equal(this.priceCurrencyCode, productDetails.priceCurrencyCode)) {
            return false;
        }
        if (!Checks.equal(this.billingCycleCount, productDetails.billingCycleCount)) {
            return false;
        }
        if (!Checks.equal(this.billingPeriod, productDetails.billingPeriod)) {
            return false;
        }
        if (!Checks.equal(this.recurrenceMode, productDetails.recurrenceMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title == null ? 0 : this.title.hashCode();
        int priceHash = this.price == null ? 0 : this.price.hashCode();
        Double d = this.priceAmount;
        int partialHash = ((((((((titleHash * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + priceHash) * 31) + (d == null ? 0 : d.hashCode())) * 31) + (this.priceCurrencyCode == null ? 0 : this.priceCurrencyCode.hashCode())) * 31;
        Integer cycleCount = this.billingCycleCount;
        int fullHash = (((partialHash + (cycleCount == null ? 0 : cycleCount.hashCode())) * 31) + (this.billingPeriod == null ? 0 : this.billingPeriod.hashCode())) * 31;
        Integer recurrence = this.recurrenceMode;
        return fullHash + (recurrence != null ? recurrence.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductDetails(title=" + this.title + ", description=" + this.description + ", price=" + this.price + ", priceAmount=" + this.priceAmount + ", priceCurrencyCode=" + this.priceCurrencyCode + ", billingCycleCount=" + this.billingCycleCount + ", billingPeriod=" + this.billingPeriod + ", recurrenceMode=" + this.recurrenceMode + ")";
    }
}
