/*
 * Keeps one shared billing facade per process. It opens three separate billing connections, for
 * one-time products, for subscriptions and for promo acknowledgement, and wires each to
 * repositories built on a single purchased database. It exposes Rx streams for connecting,
 * querying product details, launching purchases and observing whether a product is owned. Building
 * the object runs setup, which connects both purchase connections, reloads their stored purchases,
 * binds the ads-removed flag to the ownership stream and starts acknowledgement. The products list
 * is shared mutable state: setAppSubscriptions replaces its contents, and loadYearlySubscription
 * reads it to save or clear trial days.
 */
package app.billing

import purchase2.PurchaseAnalytics
import android.app.Activity
import android.content.Context
import app.billing.db.PurchaseRepository
import app.billing.mapping.PurchaseMapper
import app.billing2.PurchaseAcknowledger
import app.resources4.PromoUtils
import billing2.AcknowledgePurchases
import billing2.SubscriptionsState
import com.android.billingclient.api.SkuDetails
import billing.BillingManager as BillingConnection
import io.reactivex.schedulers.Schedulers
import history.PurchaseHistoryRepository
import iap.InAppProductDetailRepository
import inappdetails.InAppProductDetailRemoteDataSource
import inapppurchase.InAppPurchaseSource
import errorreporting.ErrorLogger
import net.branera.billinglib.ProductType
import net.branera.billinglib.PurchaseResult
import net.branera.billinglib.datasource.products.subscriptions.SubscriptionType
import net.branera.billinglib.datasource.purchased.PurchasedDatabase
import net.branera.billinglib.datasource.purchased.inapps.remote.InAppPurchasedRemoteDataSource
import net.branera.billinglib.datasource.purchased.subscriptions.remote.SubscriptionPurchasedRemoteDataSource
import promo.PromoRepository
import io.reactivex.Observable
import rx.CompletableConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import subscription.SubscriptionProductRepository
import subscription2.ProductDetailFetcher
import subscription2.SubscriptionOption
import subscriptionmapping.SubscriptionPurchaseMapper
import subscriptionpurchase.SubscriptionPurchaseSource
import io.reactivex.disposables.CompositeDisposable
import trial.FreeTrialStore

/**
 * The constructor is private, so getInstance is the only way to get an instance.
 */
class BillingManager private constructor(
    private val context: Context
) {

    // ---------------------------
    // Data
    // ---------------------------
    private val products = arrayListOf(
        SubscriptionOption.weekly(),
        SubscriptionOption.monthly(),
        SubscriptionOption.sixMonthly(),
        SubscriptionOption.yearly()
    )

    // ---------------------------
    // Infra
    // ---------------------------
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * This one database instance supplies both DAOs, so the in-app and subscription repositories,
     * and the acknowledger built from them, all work on the same store.
     */
    private val purchasedDatabase: PurchasedDatabase =
        PurchasedDatabase.getDatabase(context)

    // ---------------------------
    // In-App (One-Time Purchases)
    // ---------------------------
    private val fenriRia: BillingConnection =
        BillingConnection.create(context)

    /**
     * This repository is also handed to PurchaseAcknowledger below, so stored one-time purchases
     * are read by both the purchase source and acknowledgement.
     */
    private val inAppRepository: PurchaseRepository =
        PurchaseRepository(purchasedDatabase.purchasedDao)

    private val inAppRemoteSource: InAppProductDetailRemoteDataSource =
        InAppProductDetailRemoteDataSource(fenriRia)

    private val inAppPurchasedRemote: InAppPurchasedRemoteDataSource =
        InAppPurchasedRemoteDataSource(fenriRia, inAppRemoteSource)

    /**
     * One-time purchase flows and refreshes go through this source, which pairs the remote source
     * on fenriRia with the local repository and a mapper.
     */
    private val inAppPurchaseSource: InAppPurchaseSource =
        InAppPurchaseSource(
            remoteDataSource = inAppPurchasedRemote,
            dao = inAppRepository,
            entityMapper = PurchaseMapper()
        )

    private val inAppQueryService: InAppProductDetailRepository =
        InAppProductDetailRepository(inAppRemoteSource)

    // ---------------------------
    // Subscriptions
    // ---------------------------
    private val subscriptionStore: BillingConnection =
        BillingConnection.create(context)

    /**
     * This subscription-side repository is likewise shared with PurchaseAcknowledger.
     */
    private val subscriptionRepository: PurchaseHistoryRepository =
        PurchaseHistoryRepository(purchasedDatabase.purchaseHistoryDao)

    private val subscriptionRemoteSource: ProductDetailFetcher =
        ProductDetailFetcher(subscriptionStore)

    private val subscriptionPurchasedRemote: SubscriptionPurchasedRemoteDataSource =
        SubscriptionPurchasedRemoteDataSource(subscriptionStore, subscriptionRemoteSource)

    private val subscriptionPurchaseSource: SubscriptionPurchaseSource =
        SubscriptionPurchaseSource(
            remoteDataSource = subscriptionPurchasedRemote,
            dao = subscriptionRepository,
            entityMapper = SubscriptionPurchaseMapper()
        )

    private val subscriptionQueryService: SubscriptionProductRepository =
        SubscriptionProductRepository(subscriptionRemoteSource)

    /**
     * It receives the products list object itself at construction; later changes reach it only
     * through the explicit assignment in setAppSubscriptions.
     */
    private val productSyncService: SubscriptionsState =
        SubscriptionsState(
            appSubscriptions = products,
            inAppPurchasedRepository = inAppPurchaseSource,
            subscriptionsPurchasedRepository = subscriptionPurchaseSource
        )

    // ---------------------------
    // Promo / Reconciliation
    // ---------------------------
    private val promoStore: BillingConnection =
        BillingConnection.create(context)

    private val promoRepository: PromoRepository =
        PromoRepository(promoStore)

    /**
     * The acknowledger gets the promo repository and both local purchase repositories, so
     * acknowledgement covers one-time and subscription records.
     */
    private val promoSource: PurchaseAcknowledger =
        PurchaseAcknowledger(promoRepository, inAppRepository, subscriptionRepository)

    private val promoSync: AcknowledgePurchases =
        AcknowledgePurchases(promoSource)

    // ---------------------------
    // Utils
    // ---------------------------
    private val purchaseVerifier: FreeTrialStore =
        FreeTrialStore(context)

    /**
     * Property initializers run in declaration order, so placing init after all of them means
     * setup sees every connection and source already built.
     */
    init {
        setup()
    }

    // ==================================================
    // Connections
    // ==================================================

    fun observePurchases(): Observable<Boolean> =
        subscriptionStore.connectSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The stream is subscribed on io with no observeOn, so callers receive values on whatever
     * thread emits them.
     */
    fun checkSubscription(productId: String): Observable<Boolean> =
        productSyncService.observeProductPurchase(productId)
            .subscribeOn(Schedulers.io())

    /**
     * Finds the first option of type YEARLY in the current products, for example the default
     * yearly() entry.
     */
    fun loadYearlySubscription() {
        val yearly = getProducts().firstOrNull {
            it.subscriptionType == SubscriptionType.YEARLY
        }

        // If no yearly option is present, any stored trial days are cleared instead.
        if (yearly == null) {
            purchaseVerifier.clearTrialDays()
        }

        // Successful results are mapped to their first SkuDetails and saved on the main thread.
        // Non-success emissions are filtered out, and an empty list yields null, so nothing is
        // saved in those cases.
        yearly?.let {
            querySubscriptionProducts(arrayListOf(it.subscriptionName))
                .filter { it.isSuccess }
                .map { it.data }
                .map { it.firstOrNull() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sku ->
                    sku?.let(purchaseVerifier::saveTrialDays)
                }
                .let(disposables::add)
        }
    }

    // ==================================================
    // Purchase Launching
    // ==================================================

    fun launchPurchase(
        activity: Activity,
        product: SkuDetails,
        productType: ProductType
    ): Observable<Resource<PurchaseResult>> {

        // This is logged before any connection attempt, so it is recorded even when connecting
        // fails.
        PurchaseAnalytics.purchaseStarted(product.sku)

        // The when is the return expression, so it must cover every ProductType; each branch uses
        // the connection that matches its purchase source.
        return when (productType) {
            ProductType.IN_APP ->
                fenriRia.connectCompletable()
                    .doOnComplete {
                        PurchaseAnalytics.purchaseConnected()
                    }
                    .andThen(Observable.defer {
                        // Wrapping the flow in defer means it is only built after
                        // connectCompletable completes, not when the chain is assembled.
                        inAppPurchaseSource
                            .purchase(activity, product)
                            .doOnNext { resource: Resource<*> ->
                                if (resource.data == PurchaseResult.PURCHASED) {
                                    refreshPurchases()
                                }

                                if (resource.isError) {
                                    // The !! relies on Resource: only Resource.error produces
                                    // ERROR status, and it always takes a non-null Throwable.
                                    ErrorLogger.log(resource.error!!)
                                }
                            }
                    })

            ProductType.SUBSCRIPTION ->
                subscriptionStore.connectCompletable()
                    .doOnComplete {
                        PurchaseAnalytics.purchaseConnected()
                    }
                    .andThen(Observable.defer {
                        subscriptionPurchaseSource
                            .purchase(activity, product)
                            .doOnNext { resource: Resource<*> ->
                                if (resource.data == PurchaseResult.PURCHASED) {
                                    // Unlike the one-time branch, a purchased subscription
                                    // immediately sets the ads-removed flag before acknowledgement
                                    // runs.
                                    PromoUtils.setAdsRemoved(context, true)
                                    refreshPurchases()
                                }

                                if (resource.isError) {
                                    ErrorLogger.log(resource.error!!)
                                }
                            }
                    })
        }
    }

    fun setup() {
        // The refresh runs only after the subscription connection completes. The resulting
        // disposable is kept in disposables, as are all the others here.
        CompletableConverter.convert(
            subscriptionStore.connectCompletable()
                .andThen(subscriptionPurchaseSource.refresh())
        )
            .subscribe()
            .let(disposables::add)

        CompletableConverter.convert(
            fenriRia.connectCompletable()
                .andThen(inAppPurchaseSource.refresh())
        )
            .subscribe()
            .let(disposables::add)

        // The empty product id is passed unchanged to observeProductPurchase. Every emission, true
        // or false, overwrites the ads-removed flag on the main thread.
        checkSubscription("")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hasAdsPurchase ->
                PromoUtils.setAdsRemoved(context, hasAdsPurchase)
            }
            .let(disposables::add)

        // setup ends by starting acknowledgement once, in addition to the calls made after each
        // PURCHASED result.
        refreshPurchases()
    }

    /**
     * The contents are replaced in place, so a list returned earlier by getProducts shows the new
     * entries.
     */
    fun setAppSubscriptions(appSubscriptions: List<SubscriptionOption>) {
        products.clear()
        products.addAll(appSubscriptions)
        // The sync service gets the caller's list directly rather than the products field.
        productSyncService.appSubscriptions = appSubscriptions
        // Trial days are recomputed from the new list, and cleared if it has no yearly option.
        loadYearlySubscription()
    }

    /**
     * Connects the promo connection, then calls acknowledge when the connection completes. It is
     * called from setup and after each PURCHASED emission in launchPurchase.
     */
    private fun refreshPurchases() {
        CompletableConverter.convert(promoStore.connectCompletable())
            .subscribe { promoSync.acknowledge() }
            .let(disposables::add)
    }

    // ==================================================
    // Static
    // ==================================================

    companion object {

        /**
         * Volatile makes an instance written inside the lock visible to the unlocked first read in
         * getInstance.
         */
        @Volatile
        private var instance: BillingManager? = null

        /**
         * Uses double-checked locking. The first call builds the instance inside the lock; later
         * calls return it without locking, and the context passed on those calls is ignored.
         */
        fun getInstance(context: Context): BillingManager =
            instance ?: synchronized(this) {
                instance ?: BillingManager(context).also {
                    instance = it
                }
            }
    }

    /**
     * Returns the live mutable list typed as read-only, so its contents change after
     * setAppSubscriptions.
     */
    fun getProducts(): List<SubscriptionOption> = products

    /**
     * Passes straight through to the one-time product detail repository on fenriRia.
     */
    fun queryInAppProducts(productIds: List<String>): Observable<Resource<List<SkuDetails>>> =
        inAppQueryService.fetchProductDetails(productIds)

    /**
     * Passes straight through to the subscription detail repository; loadYearlySubscription uses
     * this.
     */
    fun querySubscriptionProducts(productIds: List<String>): Observable<Resource<List<SkuDetails>>> =
        subscriptionQueryService.loadProductDetails(productIds)
}
