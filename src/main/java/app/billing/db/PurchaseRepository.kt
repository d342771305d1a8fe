/*
 * Wraps PurchaseDao in Rx types: ownership comes from scanning the full purchase list, and saving
 * replaces every stored purchase.
 */
package app.billing.db

import io.reactivex.Completable
import io.reactivex.Single

class PurchaseRepository(private val dao: PurchaseDao) {
    fun getPurchases(): Single<List<PurchasedItem>> {
        return dao.getAllPurchases()
    }

    fun observeProductOwned(productId: String): Single<Boolean> {
        return getPurchases()
                .map { purchases -> containsProduct(productId, purchases) }
    }

    private fun containsProduct(productId: String, purchasedItems: List<PurchasedItem>): Boolean {
        // True if any item has this product id; an empty list gives false.
        return purchasedItems.filter { it.productId == productId }.isNotEmpty()
    }

    fun savePurchases(inAppPurchasedItems: List<PurchasedItem>): Completable {
        return Completable
                .create {
                    dao.replacePurchases(inAppPurchasedItems)
                    it.onComplete()
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
