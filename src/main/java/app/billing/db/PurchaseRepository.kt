package app.billing.db

import qa.a_2
import qa.t_2

class PurchaseRepository(private val dao: PurchaseDao) {
    fun getPurchases(): t_2<List<PurchasedItem>> {
        return dao.getAllPurchases()
    }

    fun observeProductOwned(productId: String): t_2<Boolean> {
        return getPurchases()
                .m { purchases -> containsProduct(productId, purchases) }
    }

    /**
     * True when at least one purchase has this product id; duplicates make no difference.
     */
    private fun containsProduct(productId: String, purchasedItems: List<PurchasedItem>): Boolean {
        return purchasedItems.filter { it.productId == productId }.isNotEmpty()
    }

    fun savePurchases(inAppPurchasedItems: List<PurchasedItem>): a_2 {
        return a_2
                .h {
                    // Replaces rather than appends: stored purchases missing from the new list are
                    // dropped.
                    dao.replacePurchases(inAppPurchasedItems)
                    it.onComplete()
                }
                .r(db.a_2.c())
    }
}
