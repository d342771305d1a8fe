/*
 * Fetches SKU details for the given product ids from the remote data source and passes every
 * emitted Resource on unchanged, logging the error of each one flagged as an error.
 */
package iap

import app.billing.Resource
import com.android.billingclient.api.SkuDetails
import inappdetails.InAppProductDetailRemoteDataSource
import errorreporting.ErrorLogger
import io.reactivex.Observable

class InAppProductDetailRepository(
    private val dataSource: InAppProductDetailRemoteDataSource
) {

    fun fetchProductDetails(productIds: List<String>): Observable<Resource<List<SkuDetails>>> {
        val details = dataSource.getProductDetails(productIds)
        return details.doOnNext(::reportError)
    }

    companion object {
        private fun reportError(resource: Resource<*>) {
            // Relies on error being set whenever isError is true; otherwise the !! throws inside
            // doOnNext and the stream fails.
            if (resource.isError) ErrorLogger.log(resource.error!!)
        }
    }
}
