/*
 * Wraps one asynchronous Play billing product-details query in an Observable. On subscription it
 * emits a loading resource, waits for the manager's connection Completable on an io thread, then
 * queries the given ids. The response code is mapped to a single success or error resource.
 * Disposing the Observable disposes the connection wait, and a query callback that arrives after
 * disposal emits nothing.
 */
package inappdetails

import app.billing.Resource
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Reads one-time product details through the billing client, as ProductDetailFetcher does for
 * subscriptions.
 */
class InAppProductDetailRemoteDataSource(private val billingClientProvider: BillingManager) {

    /**
     * Emits loading, then one success or error, and completes. The query waits for the client to
     * connect.
     */
    fun getProductDetails(productIds: List<String>): Observable<Resource<List<SkuDetails>>> =
        Observable.create { emitter ->
            emitter.onNext(Resource.loading(emptyList()))
            // INAPP limits the query to one-time products.
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            // Only the connection subscription is tied to the emitter; the query callback is
            // guarded by its own isDisposed check instead.
            emitter.setDisposable(billingClientProvider.connectCompletable()
                .subscribeOn(Schedulers.io())
                .subscribe {
                    billingClientProvider.client.querySkuDetailsAsync(params) { billingResult, skuDetails ->
                        if (emitter.isDisposed) return@querySkuDetailsAsync
                        // Checked in order. OK with details is a success, and OK with a null or
                        // empty list is an error. SERVICE_UNAVAILABLE is reported as an
                        // IOException, and every other code is a generic error.
                        when {
                            billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetails.isNullOrEmpty() ->
                                emitter.onNext(Resource.success(skuDetails))

                            billingResult.responseCode == BillingClient.BillingResponseCode.OK ->
                                emitter.onNext(Resource.error(emptyList(), Throwable("Sku detail is null")))

                            billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                                emitter.onNext(Resource.error(emptyList(), IOException("No internet connection")))

                            else ->
                                emitter.onNext(Resource.error(emptyList(), Throwable("Can not fetch product detail")))
                        }
                        // Completes after the single result, whatever its status.
                        emitter.onComplete()
                    }
                })
        }
}
