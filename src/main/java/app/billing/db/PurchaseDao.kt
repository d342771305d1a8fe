/*
 * Storage contract for purchases; replacePurchases clears before inserting, so an empty list
 * leaves nothing stored.
 */
package app.billing.db

import io.reactivex.Single

interface PurchaseDao {
    fun getAllPurchases(): Single<List<PurchasedItem>>

    fun clearPurchases()

    fun insertPurchases(purchasedItems: List<PurchasedItem>)

    fun replacePurchases(purchasedItems: List<PurchasedItem>) {
        clearPurchases()
        insertPurchases(purchasedItems)
    }
}
