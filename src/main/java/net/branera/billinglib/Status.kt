package net.branera.billinglib

/**
 * The state of a billing Resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
