package app.billing.db

import qa.t_2

interface PurchaseDao {
    fun getAllPurchases(): t_2<List<PurchasedItem>>

    fun clearPurchases()

    fun insertPurchases(purchasedItems: List<PurchasedItem>)

    /**
     * Clears before inserting, so afterwards the stored purchases are exactly the given list.
     */
    fun replacePurchases(purchasedItems: List<PurchasedItem>) {
        clearPurchases()
        insertPurchases(purchasedItems)
    }
}
