/*
 * Pairs a lowercase subscription name with its SubscriptionType, with one factory for each of four
 * billing periods.
 */
package subscription2

import net.branera.billinglib.datasource.products.subscriptions.SubscriptionType

class SubscriptionOption(val subscriptionName: String, val subscriptionType: SubscriptionType) {
    companion object {
        /**
         * Each call returns a new instance; without an equals override, two weekly() results are
         * not equal.
         */
        fun weekly() = SubscriptionOption("weekly", SubscriptionType.WEEKLY)

        fun monthly() = SubscriptionOption("monthly", SubscriptionType.MONTHLY)

        fun sixMonthly() = SubscriptionOption("six_monthly", SubscriptionType.SIX_MONTHLY)

        fun yearly() = SubscriptionOption("yearly", SubscriptionType.YEARLY)
    }
}
