/*
 * Immutable record of one purchase as stored in and returned by PurchaseDao.
 */
package app.billing.db

class PurchasedItem(
        val orderId: String,

        val productId: String,

        val purchasedToken: String,

        val isAcknowledged: Boolean,

        val purchaseTime: Long,

        val purchaseState: Int
)
