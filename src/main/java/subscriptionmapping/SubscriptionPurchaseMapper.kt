package subscriptionmapping

import com.android.billingclient.api.Purchase
import subscriptions.SubscriptionPurchasedItem

class SubscriptionPurchaseMapper {

    /**
     * A purchase is stored under its first product id, as PurchaseMapper does for in-app items.
     */
    fun mapPurchases(input: List<Purchase>): List<SubscriptionPurchasedItem> =
        input.map {
            SubscriptionPurchasedItem(
                it.orderId.toString(),
                it.products.first(),
                it.purchaseToken,
                it.isAcknowledged,
                it.purchaseTime,
                it.purchaseState,
                it.isAutoRenewing
            )
        }
}
