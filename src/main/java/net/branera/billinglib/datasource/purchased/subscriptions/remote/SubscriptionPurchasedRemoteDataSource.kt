/*
 * Tracks the user's Play Billing subscription purchases and drives one purchase flow at a time
 * with RxJava subjects. The instance registers as a purchase listener when it is built. Each
 * purchase update pushes owned purchases into a replaying state subject, triggers a fresh
 * subscription query and settles the current purchase attempt. Each purchase call creates a new
 * result subject and records the product id that later updates are matched against, so only the
 * latest attempt receives results. Callers read state through observeStates and reload it with
 * refreshPurchases.
 */
package net.branera.billinglib.datasource.purchased.subscriptions.remote

import purchase2.PurchaseAnalytics
import android.app.Activity
import android.util.Log
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.queryPurchasesAsync
import subscription2.ProductDetailFetcher
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import errorreporting.ErrorLogger
import net.branera.billinglib.PurchaseResult
import net.branera.billinglib.Status
import net.branera.billinglib.datasource.error.ClientNotReadyError
import net.branera.billinglib.datasource.error.PurchaseLoadingError
import app.billing.Resource

class SubscriptionPurchasedRemoteDataSource(
    private val billingClientProvider: BillingManager,
    private val subscriptionProductDetailRemoteDataSource: ProductDetailFetcher,
) : PurchasesUpdatedListener {
    /**
     * BehaviorSubject replays the last purchase list, so an observer that subscribes late still
     * gets the current state first.
     */
    private val stateSubject: BehaviorSubject<Resource<List<Purchase>>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null
    /**
     * Replaced on every purchase call and null before the first one, so every emission goes
     * through ?. and is silently skipped until then.
     */
    private var resultSubject: PublishSubject<Resource<PurchaseResult>>? = null
    /**
     * Product id of the pending purchase; an OK update counts as success only when a purchase's
     * first product equals it.
     */
    private var productSku: String? = null

    init {
        // From construction on, this instance receives purchase updates even before purchase has
        // set resultSubject.
        billingClientProvider.addPurchaseListener(this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Codes other than OK and ITEM_ALREADY_OWNED emit a loading CANCELLED value and leave the
        // result subject open.
        when (billingResult.responseCode) {
            BillingResponseCode.OK, BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // A null or empty list is not pushed, so the previous state stays until the reload
                // below emits.
                if (!purchases.isNullOrEmpty()) stateSubject.onNext(Resource.success(purchases))
                // Fire-and-forget reload; the returned subscription is not kept.
                loadMyPurchases().subscribe()
                handlePurchaseResponse(billingResult, purchases)
            }

            else -> resultSubject?.onNext(Resource.loading(PurchaseResult.CANCELLED))
        }
    }

    private fun handlePurchaseResponse(billingResult: BillingResult?, purchases: MutableList<Purchase>?) {
        when (billingResult?.responseCode) {
            BillingResponseCode.USER_CANCELED -> {
                PurchaseAnalytics.purchaseCancelled()
                resultSubject?.onNext(Resource.error(PurchaseResult.CANCELLED, Throwable("User cancelled")))
                resultSubject?.onComplete()
            }

            BillingResponseCode.OK -> {
                // Only the first product of each purchase is compared: with productSku "a", a
                // purchase listing ["a"] succeeds, while one starting with another id emits
                // nothing and leaves the subject open.
                if (purchases?.find { it.products.firstOrNull() == productSku } != null) {
                    PurchaseAnalytics.purchaseSuccess()
                    resultSubject?.onNext(Resource.success(PurchaseResult.PURCHASED))
                    resultSubject?.onComplete()
                }
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                resultSubject?.onNext(Resource.error(PurchaseResult.ALREADY_HAVE, Throwable("User already have.")))
                resultSubject?.onComplete()
            }
        }
    }

    /**
     * Emits loading with an empty list, then success or error; both outcomes complete the
     * Completable, so failures reach callers only through stateSubject.
     */
    private fun loadMyPurchases(): Completable = Completable.create { emitter ->
        stateSubject.onNext(Resource.loading(ArrayList()))
        if (billingClientProvider.client.isReady) {
            // The query runs in a GlobalScope coroutine on the IO dispatcher, so it is not tied to
            // any lifecycle and completes the emitter from that thread.
            GlobalScope.launch(Dispatchers.IO) {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.SkuType.SUBS)
                    .build()
                val purchasesResult = billingClientProvider.client.queryPurchasesAsync(params)
                val billingResult = purchasesResult.billingResult
                val purchases = purchasesResult.purchasesList
                when (billingResult.responseCode) {
                    BillingResponseCode.OK -> {
                        stateSubject.onNext(Resource.success(purchases))
                        emitter.onComplete()
                    }

                    else -> run {
                        // The message carries the numeric response code so the failure can be
                        // identified.
                        val billingClientErrorThrowable = PurchaseLoadingError("Billing client response code ${billingResult.responseCode}.")
                        stateSubject.onNext(Resource.error(ArrayList(), billingClientErrorThrowable))
                        emitter.onComplete()
                    }
                }
            }
        } else {
            stateSubject.onNext(Resource.error(ArrayList(), ClientNotReadyError()))
            emitter.onComplete()
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each subscriber opens its own subscription to stateSubject, kept in disposables, and
     * receives the replayed latest state on the main thread before later ones.
     */
    fun observeStates(): Observable<Resource<List<Purchase>>> = Observable.create {
        disposables.add(
            stateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it::onNext)
        )
    }

    /**
     *  Returns null if the billing flow was launched, otherwise the error to report.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): Throwable? {
        // Create the params object
        return try {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            // Launch the billing flow
            with(billingClientProvider) {
                // The returned BillingResult is ignored; only a thrown exception is treated as
                // failure.
                client.launchBillingFlow(activity, flowParams)
                null
            }
        } catch (t: Throwable) {
            Log.e("SubPurRemDataSource", "Error while running launchBillingFlow", t)
            ErrorLogger.logError(t)
            // Any throwable is logged and replaced by a generic message, so the caller does not
            // receive the original cause.
            return Throwable("Play store billing library is not supported")
        }
    }

    fun purchase(
        activity: Activity,
        product: SkuDetails,
    ): Observable<Resource<PurchaseResult>> {
        // Reads as "disposable is non-null and not yet disposed"; only then is the previous
        // attempt's subscription disposed.
        if (!(disposable?.isDisposed != false)) disposable?.dispose()
        resultSubject = PublishSubject.create<Resource<PurchaseResult>>().apply {
            onNext(Resource.loading(PurchaseResult.LOADING))
        }
        productSku = product.sku
        // The product is wrapped as an already successful Resource, so the SUCCESS branch is the
        // one taken, on the main thread, before launching the flow.
        disposable = Observable.just(Resource.success(product))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Get result of the SKU detail query.
                when (it.status) {
                    Status.SUCCESS -> {
                        PurchaseAnalytics.purchaseProductFetched()
                        launchBillingFlow(activity, it.data!!)?.let { error -> resultSubject?.onNext(Resource.error(PurchaseResult.ERROR, error)) }
                    }

                    Status.ERROR -> resultSubject?.onNext(Resource.error(PurchaseResult.ERROR, it.error!!))
                    Status.LOADING -> resultSubject?.onNext(Resource.loading(PurchaseResult.LOADING))
                }
            }
        // Non-null because it was assigned above; final results arrive later through
        // onPurchasesUpdated.
        return resultSubject!!
    }

    /**
     * Subscribing runs the query and publishes the outcome to observeStates subscribers.
     */
    fun refreshPurchases(): Completable = loadMyPurchases()
}
