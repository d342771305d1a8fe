/*
 * Fetches subscription product details from Play Billing as an Observable of Resource values.
 * fetchProductDetails creates a cold stream that first emits loading, connects through
 * BillingManager on the IO scheduler, and then queries the given product ids as subscriptions. The
 * billing callback maps the response code to one success or error Resource and completes the
 * stream. Errors arrive as Resource.error values with an empty list, not through onError.
 */
package subscription2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import app.billing.Resource
import billing.BillingManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException

class ProductDetailFetcher constructor(private val billingClientProvider: BillingManager) {

    companion object {
        private fun queryDetails(
            productIds: List<String>,
            fetcher: ProductDetailFetcher,
            emitter: ObservableEmitter<Resource<List<SkuDetails>>>
        ) {
            // Loading carries an empty list so the payload is never null.
            emitter.onNext(Resource.loading(emptyList()))
            val params = SkuDetailsParams.newBuilder()
            // Queries the ids as subscriptions only.
            params.setSkusList(productIds).setType("subs")
            // The query is launched only after connectCompletable completes, with the connection
            // subscribed on the IO scheduler.
            fetcher.billingClientProvider.connectCompletable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe {
                    launchQuery(fetcher, params, emitter)
                }
        }

        private fun launchQuery(
            fetcher: ProductDetailFetcher,
            params: SkuDetailsParams.Builder,
            emitter: ObservableEmitter<Resource<List<SkuDetails>>>
        ) {
            // Emissions from here come from the billing client's callback, which may run on a
            // different thread from the one that emitted loading.
            fetcher.billingClientProvider.client.querySkuDetailsAsync(
                params.build()
            ) { billingResult: BillingResult, skuDetails: List<SkuDetails>? ->
                onProductDetailsResponse(
                    emitter,
                    billingResult,
                    skuDetails
                )
            }
        }

        /**
         * Each branch sends one Resource and then completes, but only while emitter.isDisposed returns
         * false.
         */
        private fun onProductDetailsResponse(
            emitter: ObservableEmitter<Resource<List<SkuDetails>>>,
            billingResult: BillingResult,
            skuDetails: List<SkuDetails>?
        ) {
            // OK with a null or empty list still counts as an error, so a success always carries
            // at least one SkuDetails.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetails == null || skuDetails.isEmpty()) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(Resource.error(emptyList(), Throwable("Sku detail is null")))
                        emitter.onComplete()
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onNext(Resource.success(skuDetails))
                        emitter.onComplete()
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                if (!emitter.isDisposed) {
                    emitter.onNext(Resource.error(emptyList(), IOException("No internet connection")))
                    emitter.onComplete()
                }

            } else {
                // Every other response code gets the same generic Throwable.
                if (!emitter.isDisposed) {
                    emitter.onNext(Resource.error(emptyList(), Throwable("Can not fetch product detail")))
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Each subscription runs a new emit-loading, connect and query cycle.
     */
    fun fetchProductDetails(productIds: List<String>): Observable<Resource<List<SkuDetails>>> {
        return Observable.create { emitter: ObservableEmitter<Resource<List<SkuDetails>>> ->
            queryDetails(
                productIds,
                this,
                emitter
            )
        }
    }
}
