package net.branera.billinglib

/**
 * IN_APP products are bought once; SUBSCRIPTION products renew.
 */
enum class ProductType {
    IN_APP,
    SUBSCRIPTION
}
