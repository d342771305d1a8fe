/*
 * Copies each billing-library Purchase, keeping input order, into a new list of PurchasedItem
 * records.
 */
package app.billing.mapping

import app.billing.db.PurchasedItem
import com.android.billingclient.api.Purchase

class PurchaseMapper() {

    fun mapPurchases(input : List<Purchase>): List<PurchasedItem> {
        val purchases = mutableListOf<PurchasedItem>()

        input.forEach {


            // Only the first product id is kept, and a purchase with no products makes first()
            // throw NoSuchElementException.
            val purchasedItem = PurchasedItem(
                it.orderId.toString(),
                it.products.first(),
                it.purchaseToken,
                it.isAcknowledged,
                it.purchaseTime,
                it.purchaseState)

            purchases.add(purchasedItem)
        }
        return purchases
    }
}
