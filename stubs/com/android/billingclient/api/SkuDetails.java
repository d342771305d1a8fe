// Stand-in for Google Play Billing: a product's details, as the stand-in client lists them.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String freeTrialPeriod;
    private final String title;

    SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode, String freeTrialPeriod, String title) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.freeTrialPeriod = freeTrialPeriod;
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** ISO 8601 period such as "P7D", or "" when the product has no trial. */
    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    /** The product's title as the store lists it. */
    public String getTitle() {
        return title;
    }
}
