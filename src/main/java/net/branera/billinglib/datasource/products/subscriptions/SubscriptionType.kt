package net.branera.billinglib.datasource.products.subscriptions

/**
 * The billing period of a subscription product.
 */
enum class SubscriptionType {
    WEEKLY,
    MONTHLY,
    SIX_MONTHLY,
    YEARLY
}
