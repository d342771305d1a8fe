package subscriptions

import io.reactivex.Single

interface SubscriptionDao {
    fun getAllPurchases(): Single<List<SubscriptionPurchasedItem>>

    fun clearPurchases()

    fun insertPurchases(purchasedItems: List<SubscriptionPurchasedItem>)

    /**
     * Runs clearPurchases then insertPurchases in one transaction, so afterwards the stored
     * purchases are exactly the given list.
     */
    fun replacePurchases(purchasedItems: List<SubscriptionPurchasedItem>)
}
