package app.billing2

import app.billing.Resource
import app.billing.db.PurchaseRepository
import app.billing.db.PurchasedItem
import app.billing.local.InAppPurchasedItem
import app.billing.local.SubscriptionPurchasedLocalDataSource
import app.billing.remote.AcknowledgeRemoteDataSource

/**
 * Checks both local purchase stores and sends only items not yet acknowledged to the remote
 * source.
 */
class PurchaseAcknowledger(
    private val acknowledgeRemoteDataSource: AcknowledgeRemoteDataSource,
    private val inAppPurchasedLocalDataSource: PurchaseRepository,
    private val subscriptionPurchasedLocalDataSource: SubscriptionPurchasedLocalDataSource) {

    fun acknowledgePurchases(): qa.n_2<Resource<Unit>> {
        return qa.n_2.q<Resource<Unit>> { emitter ->

            emitter.c(Resource.loading(Unit))

            // d1 covers the purchases held by PurchaseRepository.
            val d1 = inAppPurchasedLocalDataSource.getPurchases().u().F { inAppPurchasedItems ->
                buildSubscriptionAcknowledgement(inAppPurchasedItems)
            }.r(db.a_2.c())


            // d2 covers the items held by SubscriptionPurchasedLocalDataSource.
            val d2 =
                subscriptionPurchasedLocalDataSource.getSubscriptionPurchases().u().F { subscriptionPurchasedItems ->
                    buildInAppAcknowledgement(subscriptionPurchasedItems)
                }.r(db.a_2.c())

            // The second acknowledgement is deferred until the first one has completed
            val d3 = d1.c(qa.a_2.i { d2 })
                .r(db.a_2.c())
            // One result is reported for both acknowledgements together, never one per item.
            d3.p(va.a_2 {
                // No Error
                if (!emitter.b()) {
                    // Success is reported only after both d1 and d2 have finished.
                    emitter.c(Resource.success(Unit))
                    emitter.onComplete()
                }
            }, { error ->
                // Has Error
                if (!emitter.b()) {
                    // The error is passed along unchanged, with Unit as the data.
                    emitter.c(Resource.error(Unit, error))
                    emitter.onComplete()
                }
            })
        }
    }


    /**
     * If every item is already acknowledged, this returns qa.a_2.f() and makes no remote call.
     */
    private fun buildSubscriptionAcknowledgement(subscriptionPurchasedItems: List<PurchasedItem>): qa.a_2 {
        // The same filter runs again below, so the empty check and the items sent always match.
        return if (subscriptionPurchasedItems.filter { !it.isAcknowledged }.isEmpty()) {
            qa.a_2.f()
        } else {
            qa.n_2.M(subscriptionPurchasedItems.filter { !it.isAcknowledged }).F { subscriptionPurchasedItem ->
                acknowledgeSubscription(subscriptionPurchasedItem)
            }
        }
    }

    private fun acknowledgeSubscription(subscriptionPurchasedItem: PurchasedItem): qa.e_2 {
        return acknowledgeRemoteDataSource.acknowledgeInAppItem(subscriptionPurchasedItem)
    }

    /**
     * An empty list or a fully acknowledged list makes no remote call.
     */
    private fun buildInAppAcknowledgement(inAppPurchasedItems: List<InAppPurchasedItem>): qa.a_2 {
        return if (inAppPurchasedItems.filter { !it.isAcknowledged }.isEmpty()) {
            qa.a_2.f()
        } else {
            qa.n_2.M(inAppPurchasedItems.filter { !it.isAcknowledged }).F { inAppPurchasedItem ->
                acknowledgeInAppPurchase(inAppPurchasedItem)
            }
        }
    }

    private fun acknowledgeInAppPurchase(inAppPurchasedItem: InAppPurchasedItem): qa.e_2 {
        return acknowledgeRemoteDataSource.acknowledgeSubscriptionItem(inAppPurchasedItem)
    }
}
