package subscriptions

/**
 * One row of the subscription_purchased table: a subscription purchase as Play billing last
 * reported it.
 */
class SubscriptionPurchasedItem(
    val orderId: String,

    val productId: String,

    val purchasedToken: String,

    val isAcknowledged: Boolean,

    val purchaseTime: Long,

    val purchaseState: Int,

    val autoRenewing: Boolean
)
