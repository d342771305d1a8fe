package products

/**
 * The products the paywall lists, in two sections: one-time products first, then subscriptions.
 */
class ProductSections(
    val inAppProducts: List<PurchasableProduct>,
    val subscriptions: List<PurchasableProduct>
)
