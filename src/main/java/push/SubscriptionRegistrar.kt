/*
 * Contract for push registration, which returns a subscription id that may be null and its status.
 */
package push

import com.onesignal.user.internal.subscriptions.SubscriptionStatus

interface SubscriptionRegistrar {
    class SubscriptionInfo(
        val id: String?,
        val status: SubscriptionStatus
    )

    suspend fun registerForPush(): SubscriptionInfo
}
