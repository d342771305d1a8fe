package promo

import app.billing.db.PurchasedItem
import billing.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import io.reactivex.Completable
import subscriptions.SubscriptionPurchasedItem

/**
 * Acknowledges purchases with Play billing, which refunds purchases left unacknowledged for three
 * days. Each call waits for the client to connect.
 */
class PromoRepository(private val billingClientProvider: BillingManager) {

    fun acknowledgeInAppItem(item: PurchasedItem): Completable =
        acknowledge(item.purchasedToken)

    fun acknowledgeSubscriptionItem(item: SubscriptionPurchasedItem): Completable =
        acknowledge(item.purchasedToken)

    /**
     * Completes on an OK answer and fails with the answer's message otherwise.
     */
    private fun acknowledge(purchaseToken: String): Completable =
        billingClientProvider.connectCompletable().andThen(Completable.create { emitter ->
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            billingClientProvider.client.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("Acknowledge failed with response code ${result.responseCode}"))
                }
            }
        })
}
