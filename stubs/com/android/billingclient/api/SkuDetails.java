// Stand-in for Google Play Billing: a product's details (the stand-in client never returns one).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String freeTrialPeriod;

    SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode, String freeTrialPeriod) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.freeTrialPeriod = freeTrialPeriod;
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
}
