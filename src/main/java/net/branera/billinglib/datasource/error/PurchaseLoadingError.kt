/*
 * A Throwable with a message, raised when loading owned purchases gets a non-OK response.
 */
package net.branera.billinglib.datasource.error

class PurchaseLoadingError(private val errorMessage: String): Throwable(errorMessage)
