/*
 * Runs one-time in-app purchases through the billing client and keeps an observable state of the
 * user's owned in-app purchases. launchPurchaseFlow makes a fresh result subject, remembers the
 * product and opens the billing flow. The outcome returns through onPurchasesUpdated, which
 * reloads owned purchases and consumes the matching purchase, then sends PURCHASED or ERROR and
 * completes the subject. loadMyPurchases pushes loading, then success or error, into a replaying
 * subject that observeStatuses relays on the main thread. currentProduct and purchaseResults are
 * shared between the launch and the later callback, so a launch must come before its outcome can
 * be reported.
 */
package net.branera.billinglib.datasource.purchased.inapps.remote

import purchase2.PurchaseAnalytics
import android.app.Activity
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.queryPurchasesAsync
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import errorreporting.ErrorLogger
import net.branera.billinglib.PurchaseResult
import net.branera.billinglib.Status
import net.branera.billinglib.datasource.error.ClientNotReadyError
import net.branera.billinglib.datasource.error.PurchaseLoadingError
import inappdetails.InAppProductDetailRemoteDataSource
import app.billing.Resource

@Suppress("BlockingMethodInNonBlockingContext")
class InAppPurchasedRemoteDataSource(private val billingClientProvider: BillingManager,
    private val inAppProductDetailRemoteDataSource: InAppProductDetailRemoteDataSource): PurchasesUpdatedListener {

    /**
     * Created anew by each launchPurchaseFlow and completed once an outcome is sent. Before the
     * first launch it is null, and every ?.onNext call on it is dropped.
     */
    private var purchaseResults: PublishSubject<Resource<PurchaseResult>>? = null

    /**
     * Product of the latest launch. handlePurchasesResult consumes only a purchase whose first
     * product id equals this sku.
     */
    private var currentProduct: SkuDetails? = null

    /**
     * A BehaviorSubject, so each new observer through observeStatuses gets the latest loading,
     * success or error state at once.
     */
    private val purchasesSubject: BehaviorSubject<Resource<List<Purchase>>> = BehaviorSubject.create()

    /**
     * Holds each relay subscription made by emitStatuses.
     */
    private val disposables = CompositeDisposable()

    //Disposable
    private var disposable: Disposable? = null

    init {
        // Registers this object for purchase updates, so outcomes of flows opened by
        // launchBillingFlow come back to onPurchasesUpdated.
        billingClientProvider.addPurchaseListener(this)
    }

    /**
     * On Purchase Status
     * @param activity [Activity]
     * @param skuDetails [Resource]
     */
    private fun onPurchaseStatus(activity: Activity, skuDetails: Resource<SkuDetails>) {
        // SUCCESS opens the billing flow with the product. ERROR and LOADING are only forwarded to
        // the current result subject.
        when (skuDetails.status) {
            Status.SUCCESS -> {
                PurchaseAnalytics.purchaseProductFetched()
                launchBillingFlow(activity, skuDetails.data!!)
            }
            Status.ERROR    -> purchaseResults?.onNext(Resource.error(PurchaseResult.ERROR,
                skuDetails.error!!))
            Status.LOADING  -> {
                purchaseResults?.onNext(Resource.loading(PurchaseResult.LOADING))
            }
        }
    }

    /**
     * Launch Purchase Flow
     * @param activity [Activity]
     * @param product [SkuDetails]
     * @return [Observable]<[Resource]<[PurchaseResult]>>
     */
    fun launchPurchaseFlow(activity: Activity, product: SkuDetails): Observable<Resource<PurchaseResult>> {
        // Drops a still-pending emission from the previous launch, so it cannot open a flow for
        // the old product after currentProduct changed.
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // A new subject per launch, because the previous one may already be completed. Being a
        // PublishSubject, it delivers only to observers attached before each event.
        purchaseResults = PublishSubject.create()
        currentProduct = product
        // The emission is scheduled on io and then the main thread, so the billing flow opens on
        // the main thread after the subject has been returned.
        disposable = Observable.just(Resource.success(product))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onPurchaseStatus(activity, it)
            }
        return purchaseResults!!
    }

    /**
     * Load My Purchases With Completable
     */
    val purchasesObservable: Completable get() = createPurchasesObservable()


    /**
     * On Purchases Updated
     * @param billingResult [BillingResult]
     * @param purchases [MutableList]<[Purchase]>?
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK response is handled. It starts a fresh owned-purchases load, fire and forget,
        // and then the consume step.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            createPurchasesObservable()
                .subscribe()
            handlePurchasesResult(billingResult, purchases)
        }
    }

    /**
     * Consume Purchase
     * @param purchase [Purchase]
     * @return [Single]<[BillingResult]>
     */
    private fun consumePurchase(purchase: Purchase): Single<BillingResult> {
        // Wraps the callback-based consume in a Single that emits the billing result whatever its
        // response code.
        return Single.create {
            emitConsumePurchase(purchase, it)
        }
    }

    /***
     * observe status
     * @return [Observable]<[Resource]<[List]<[Purchase]>>>
     */
    fun observeStatuses(): Observable<Resource<List<Purchase>>> {
        // Each subscription starts its own relay from purchasesSubject.
        return Observable.create<Resource<List<Purchase>>> {
            emitStatuses(it)
        }
    }

    /**
     * emit Statuses
     * @param emitter [ObservableEmitter]<[Resource]<[List]<[Purchase]>>>
     */
    private fun emitStatuses(emitter: ObservableEmitter<Resource<List<Purchase>>>) {
        val statuses = purchasesSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The relay subscription is kept in disposables and is not linked to the emitter's own
        // disposal.
        disposables.add(statuses
            .subscribe {
                emitStatus(emitter, it)
            })
    }

    /**
     * Emit Status
     * @param emitter [ObservableEmitter]<[Resource]<[List]<[Purchase]>>>
     * @param purchases [Resource]<[List]<[Purchase]>>
     */
    private fun emitStatus(emitter: ObservableEmitter<Resource<List<Purchase>>>,
                           purchases: Resource<List<Purchase>>) {
        emitter.onNext(purchases)
    }

    /**
     * Handle Purchase
     * @param billingResult [BillingResult]?
     * @param purchases [MutableList]<[Purchase]>?
     */
    private fun handlePurchasesResult(billingResult: BillingResult?,
                                      purchases: MutableList<Purchase>?) {
        // A null billingResult, or any code other than the three below, matches no branch, so
        // nothing is emitted.
        when (billingResult?.responseCode) {
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // ALREADY_HAVE, like CANCELLED below, is sent as an error resource and then ends
                // the result stream.
                purchaseResults?.onNext(Resource.error(PurchaseResult.ALREADY_HAVE,
                    Throwable("User already have.")))
                purchaseResults?.onComplete()
            }

            BillingResponseCode.USER_CANCELED -> {
                PurchaseAnalytics.purchaseCancelled()
                purchaseResults?.onNext(Resource.error(PurchaseResult.CANCELLED,
                    Throwable("User cancelled")))
                purchaseResults?.onComplete()
            }

            BillingResponseCode.OK -> {
                if (purchases != null) {
                    // Example: with currentProduct sku "gems" and purchases [gems PENDING, gems
                    // PURCHASED], the second is chosen. With no match nothing is emitted and the
                    // subject stays open.
                    val purchase = purchases.firstOrNull { p ->
                        p.products.first() == currentProduct?.sku &&
                            p.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                    if (purchase != null) {
                        // Consumption runs on io, and its result is handled on the main thread.
                        consumePurchase(purchase)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { consumeResult, error ->
                                handleConsumeResult(consumeResult, error)
                            }
                    }
                }
            }
        }
    }

    /**
     * Launch Billing Flow
     * @param activity [Activity]
     * @param skuDetails [SkuDetails]
     */
    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {

        val purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        // The returned BillingResult is not inspected. The purchase outcome arrives later through
        // onPurchasesUpdated.
        billingClientProvider.client.launchBillingFlow(activity, purchaseParams)
    }

    /**
     * Create Completable
     * @return [Completable]
     */
    private fun createPurchasesObservable(): Completable {
        // Deferred, so each subscription runs a new load. Each read of purchasesObservable and
        // each OK update therefore queries again.
        return Completable.create {
            loadMyPurchases(it)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emit Consume Purchase
     * @param purchase [Purchase]
     * @param emitter [SingleEmitter]<[BillingResult]>
     */
    private fun emitConsumePurchase(purchase: Purchase, emitter: SingleEmitter<BillingResult>) {
        // Consumption is keyed only by the purchase token.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClientProvider.client
            .consumeAsync(consumeParams) { result, outToken ->
                onConsumeResponse(emitter, result, outToken)
        }
    }

    /**
     * On Consume Response
     * @param emitter [SingleEmitter]<[BillingResult]>
     * @param result [BillingResult]
     * @param outToken [String]
     */
    private fun onConsumeResponse(emitter: SingleEmitter<BillingResult>,
                                  result: BillingResult,
                                  outToken: String) {
        // Success is emitted for any response code, so handleConsumeResult has to check the code.
        // outToken is not used.
        emitter.onSuccess(result)
    }

    /**
     * Handle Consume Result
     * @param result [BillingResult]
     * @param error [Throwable]
     *
     * [BillingResult] what we provide in consume callback.
     */
    private fun handleConsumeResult(result: BillingResult, error: Throwable?) {
        // Both branches emit exactly one result and then complete this launch's subject. A further
        // outcome needs a new launchPurchaseFlow.
        if (result.responseCode == BillingResponseCode.OK) {
            PurchaseAnalytics.purchaseSuccess()
            purchaseResults?.onNext(Resource.success(PurchaseResult.PURCHASED))
            purchaseResults?.onComplete()
        } else {
            purchaseResults?.onNext(Resource.error(PurchaseResult.ERROR,
                Throwable("Can not consume product")))
            purchaseResults?.onComplete()
        }
    }

    /**
     * Load My Purchases
     * @param completableEmitter [CompletableEmitter]
     */
    private fun loadMyPurchases(completableEmitter: CompletableEmitter) {
        // Loading with an empty list is pushed first, so observers see progress before the query
        // starts.
        purchasesSubject.onNext(Resource.loading(mutableListOf()))
        if (billingClientProvider.client.isReady) {
            // The suspending queryPurchasesAsync extension needs a coroutine. It runs on the IO
            // dispatcher, so purchasesSubject is fed from that thread and emitStatuses moves
            // delivery to the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP)
                val result = billingClientProvider.client.queryPurchasesAsync(params.build())

                val billingResponseCode = result.billingResult

                val pList = result.purchasesList

                // The completable completes on both branches, so load failures reach observers
                // only through purchasesSubject. Example: response code 3 gives the message
                // "Billing client response code 3.".
                if (billingResponseCode.responseCode != BillingResponseCode.OK) {
                    val error = PurchaseLoadingError("Billing client response code ${billingResponseCode.responseCode}.")
                    purchasesSubject.onNext(Resource.error(mutableListOf(), error))
                    completableEmitter.onComplete()
                } else {
                    purchasesSubject.onNext(Resource.success(pList))
                    completableEmitter.onComplete()
                }

            }
        } else {
            // When the client is not ready, no query is made. The error is logged, published with
            // an empty list, and the completable still completes.
            val error = ClientNotReadyError()
            ErrorLogger.log(error)
            purchasesSubject.onNext(Resource.error(mutableListOf(), error))
            completableEmitter.onComplete()
        }

    }

}
