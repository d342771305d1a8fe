/*
 * A checked Throwable rather than an Exception, so catch (Exception) blocks do not catch it.
 */
package net.branera.billinglib.datasource.error;

public final class ClientNotReadyError extends Throwable {
}
