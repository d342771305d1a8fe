/*
 * Exposes purchase streams built from a subscription purchase source and an in-app purchase
 * source.
 */
package billing2

import inapppurchase.InAppPurchaseSource as InAppPurchasedRepository
import observables.ObservableMerger
import subscriptionpurchase.SubscriptionPurchaseSource as SubscriptionsPurchasedRepository

class SubscriptionsState(
	var appSubscriptions: List<*>,
	private val inAppPurchasedRepository: InAppPurchasedRepository,
	private val subscriptionsPurchasedRepository: SubscriptionsPurchasedRepository
) {
	fun observeSubscriptions() =
		subscriptionsPurchasedRepository.observePurchases()

	/**
	 * Combines the subscription purchase stream with the lookup for one product id, converted to
	 * an Observable, through ObservableMerger.
	 */
	fun observeProductPurchase(productId: String) =
		ObservableMerger.merge(
			observeSubscriptions(),
			inAppPurchasedRepository.purchaseFor(productId).toObservable()
		)
	
}
