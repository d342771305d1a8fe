/*
 * Acknowledges the unacknowledged purchases held in two local stores through one remote source,
 * and reports the outcome as a stream of Resource values. acknowledgePurchases first reads the
 * PurchaseRepository list and sends each unacknowledged item to acknowledgeInAppItem. Only after
 * that finishes does it read the subscription purchases and send each unacknowledged one to
 * acknowledgeSubscriptionItem. Subscribers see loading, then success or error, then completion.
 */
package app.billing2

import app.billing.Resource
import app.billing.db.PurchaseRepository
import app.billing.db.PurchasedItem
import subscriptions.SubscriptionPurchasedItem as InAppPurchasedItem
import history.PurchaseHistoryRepository as SubscriptionPurchasedLocalDataSource
import promo.PromoRepository as AcknowledgeRemoteDataSource

class PurchaseAcknowledger(
    private val acknowledgeRemoteDataSource: AcknowledgeRemoteDataSource,
    private val inAppPurchasedLocalDataSource: PurchaseRepository,
    private val subscriptionPurchasedLocalDataSource: SubscriptionPurchasedLocalDataSource) {

    /**
     * Failures never reach onError: an error is wrapped in Resource.error and the stream still
     * completes normally, so callers must inspect the Resource to tell the outcomes apart.
     */
    fun acknowledgePurchases(): io.reactivex.Observable<Resource<Unit>> {
        return io.reactivex.Observable.create<Resource<Unit>> { emitter ->

            emitter.onNext(Resource.loading(Unit))

            // Each list emitted by getPurchases is checked on its own; if this chain fails,
            // andThen never subscribes to d2, so the subscription purchases are not processed in
            // that run.
            val d1 = inAppPurchasedLocalDataSource.getPurchases().toObservable().flatMapCompletable { inAppPurchasedItems ->
                buildSubscriptionAcknowledgement(inAppPurchasedItems)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())


            val d2 =
                subscriptionPurchasedLocalDataSource.getSubscriptionPurchases().toObservable().flatMapCompletable { subscriptionPurchasedItems ->
                    buildInAppAcknowledgement(subscriptionPurchasedItems)
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

            // The second acknowledgement is deferred until the first one has completed
            val d3 = d1.andThen(io.reactivex.Completable.defer { d2 })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // Because the subscription is handed to setDisposable, disposing the returned
            // Observable cancels whichever acknowledgement chain is running.
            emitter.setDisposable(d3.subscribe(io.reactivex.functions.Action {
                // No Error
                if (!emitter.isDisposed()) {
                    emitter.onNext(Resource.success(Unit))
                    emitter.onComplete()
                }
            }, { error ->
                // Has Error
                if (!emitter.isDisposed()) {
                    // The error is delivered as a value with Unit data, followed by onComplete, so
                    // downstream error handlers are not triggered.
                    emitter.onNext(Resource.error(Unit, error))
                    emitter.onComplete()
                }
            }))
        }
    }


    /**
     * If every item is already acknowledged, this returns Completable.complete() and makes no remote call.
     */
    private fun buildSubscriptionAcknowledgement(subscriptionPurchasedItems: List<PurchasedItem>): io.reactivex.Completable {
        // When the list is empty or every item is already acknowledged, this completes at once
        // without touching the remote source.
        return if (subscriptionPurchasedItems.filter { !it.isAcknowledged }.isEmpty()) {
            io.reactivex.Completable.complete()
        } else {
            // flatMapCompletable subscribes to the remote call for every remaining item without
            // waiting for the previous one, and the first failing call fails the whole
            // Completable.
            io.reactivex.Observable.fromIterable(subscriptionPurchasedItems.filter { !it.isAcknowledged }).flatMapCompletable { subscriptionPurchasedItem ->
                acknowledgeSubscription(subscriptionPurchasedItem)
            }
        }
    }

    private fun acknowledgeSubscription(subscriptionPurchasedItem: PurchasedItem): io.reactivex.CompletableSource {
        return acknowledgeRemoteDataSource.acknowledgeInAppItem(subscriptionPurchasedItem)
    }

    private fun buildInAppAcknowledgement(inAppPurchasedItems: List<InAppPurchasedItem>): io.reactivex.Completable {
        return if (inAppPurchasedItems.filter { !it.isAcknowledged }.isEmpty()) {
            io.reactivex.Completable.complete()
        } else {
            // As above, only unacknowledged items reach acknowledgeSubscriptionItem, and one
            // failed call fails the batch.
            io.reactivex.Observable.fromIterable(inAppPurchasedItems.filter { !it.isAcknowledged }).flatMapCompletable { inAppPurchasedItem ->
                acknowledgeInAppPurchase(inAppPurchasedItem)
            }
        }
    }

    private fun acknowledgeInAppPurchase(inAppPurchasedItem: InAppPurchasedItem): io.reactivex.CompletableSource {
        return acknowledgeRemoteDataSource.acknowledgeSubscriptionItem(inAppPurchasedItem)
    }
}
