// Stand-in for Google Play Billing: connects and answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Connects at once; a product query lists the ids asked for, purchases end unbought, nothing is owned. */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            }
            return new BillingClient(listener);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(BillingClientStateListener listener) {
        // The real client binds to the Play Store service and can fail to connect. Here setup
        // reports OK on the next main-looper pass with no service behind it.
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** No purchase can complete here: the flow ends as ITEM_UNAVAILABLE, with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The real client opens Google Play's purchase screen. Here no screen opens at all.
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE,
                "Purchases are not available in this build");
        main.post(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    /** Nothing is ever owned, so there is nothing to consume. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> listener.onConsumeResponse(
                new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned"),
                params.getPurchaseToken()));
    }

    /** Answers OK with no product details. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        // Real acknowledgement sends the token to Google Play. This stub sends nothing and answers
        // ITEM_NOT_OWNED.
        main.post(() -> listener.onAcknowledgePurchaseResponse(
                new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned")));
    }

    /** As a store that holds each product asked for: a plain title (its id) and price (4.99 USD), no trial. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        // Real queries ask Google Play, which leaves out ids it does not sell. Here every id asked
        // for gets an entry.
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, 4_990_000L, "USD", "", sku));
        }
        main.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }
}
