/*
 * A Throwable subclass that hands its message string straight to Throwable.
 */
package net.branera.billinglib.client.error

class BillingSetupError(private val error: String): Throwable(error)
