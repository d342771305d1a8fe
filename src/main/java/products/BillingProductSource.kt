package products

import app.billing.BillingManager
import app.billing.Resource
import com.android.billingclient.api.SkuDetails
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import net.branera.billinglib.ProductType

/**
 * Loads the paywall's product list through the BillingManager: the subscriptions it currently
 * offers, and the one-time product asked for by id, if any.
 */
class BillingProductSource(private val billingManager: BillingManager) {

    /**
     * Emits LOADING until both queries have answered. The list is a success when either query
     * succeeded; a failed section is left empty. When both fail, the subscription error is given.
     */
    fun getProductListData(productId: String?): Observable<Resource<ProductSections>> {
        val subscriptionIds = billingManager.getProducts().map { it.subscriptionName }

        // No id, no one-time section: an empty success so the subscriptions alone decide.
        val inApps: Observable<Resource<List<SkuDetails>>> =
            if (productId.isNullOrEmpty()) Observable.just(Resource.success(emptyList()))
            else billingManager.queryInAppProducts(listOf(productId))
        val subscriptions = billingManager.querySubscriptionProducts(subscriptionIds)

        return Observable.combineLatest(
            inApps.startWith(Resource.loading(emptyList())),
            subscriptions.startWith(Resource.loading(emptyList())),
            BiFunction { inApp: Resource<List<SkuDetails>>, subs: Resource<List<SkuDetails>> ->
                combine(inApp, subs)
            }
        ).distinctUntilChanged { previous, next -> previous.isLoading && next.isLoading }
    }

    private fun combine(
        inApp: Resource<List<SkuDetails>>,
        subs: Resource<List<SkuDetails>>
    ): Resource<ProductSections> {
        if (inApp.isLoading || subs.isLoading) return Resource.loading(null)

        if (inApp.isError && subs.isError) {
            return Resource.error(null, subs.error ?: inApp.error ?: Throwable("No products"))
        }

        val inAppProducts = inApp.takeIf { it.isSuccess }?.data.orEmpty()
            .map { PurchasableProduct(it, ProductType.IN_APP) }
        // Subscriptions keep the order of the options the BillingManager offers.
        val order = billingManager.getProducts().map { it.subscriptionName }
        val subscriptionProducts = subs.takeIf { it.isSuccess }?.data.orEmpty()
            .sortedBy { order.indexOf(it.sku).let { index -> if (index < 0) Int.MAX_VALUE else index } }
            .map { PurchasableProduct(it, ProductType.SUBSCRIPTION) }

        return Resource.success(ProductSections(inAppProducts, subscriptionProducts))
    }
}
