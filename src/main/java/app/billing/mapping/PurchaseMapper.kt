package app.billing.mapping

import app.billing.db.PurchasedItem
import com.android.billingclient.api.Purchase

class PurchaseMapper() {

    fun mapPurchases(input : List<Purchase>): List<PurchasedItem> {
        val purchases = mutableListOf<PurchasedItem>()

        input.forEach {


            val purchasedItem = PurchasedItem(
                it.a().toString(),
                it.products.first(),
                it.purchaseToken,
                it.h(),
                it.e(),
                it.d())

            purchases.add(purchasedItem)
        }
        return purchases
    }
}
