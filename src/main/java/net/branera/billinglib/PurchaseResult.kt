package net.branera.billinglib

/**
 * The outcome of a purchase flow, as its Resource carries it.
 */
enum class PurchaseResult {
    PURCHASED,
    ALREADY_HAVE,
    CANCELLED,
    ERROR,
    LOADING
}
