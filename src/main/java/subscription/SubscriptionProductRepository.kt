/*
 * Loads subscription product details from the fetcher and reports each error resource to
 * ErrorLogger as it passes through. The stream itself is returned unchanged.
 */
package subscription

import subscription2.ProductDetailFetcher
import errorreporting.ErrorLogger
import app.billing.Resource

class SubscriptionProductRepository(private val subscriptionProductDetailRemoteDataSource: ProductDetailFetcher) {

    fun loadProductDetails(productIds: List<String>) =
            subscriptionProductDetailRemoteDataSource.fetchProductDetails(productIds).doOnNext(::logError)

    private fun logError(resource: Resource<*>) {
        if(resource.isError){
            val error = resource.error
            // The assertion relies on an error resource always carrying its error.
            ErrorLogger.log(error!!)
        }
    }


}
