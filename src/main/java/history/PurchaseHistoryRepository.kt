package history

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import subscriptions.SubscriptionDao
import subscriptions.SubscriptionPurchasedItem

/**
 * The subscription purchases saved on the device, the last list Play billing returned. They stand
 * in for the remote list when billing cannot be reached.
 */
class PurchaseHistoryRepository(private val dao: SubscriptionDao) {

    fun getSubscriptionPurchases(): Single<List<SubscriptionPurchasedItem>> = dao.getAllPurchases()

    /**
     * Replaces rather than appends: saved purchases missing from the new list are dropped.
     */
    fun savePurchases(purchasedItems: List<SubscriptionPurchasedItem>): Completable =
        Completable.fromAction { dao.replacePurchases(purchasedItems) }
            .subscribeOn(Schedulers.io())
}
