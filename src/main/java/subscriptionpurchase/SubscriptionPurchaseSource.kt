package subscriptionpurchase

import android.app.Activity
import app.billing.Resource
import com.android.billingclient.api.SkuDetails
import history.PurchaseHistoryRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.branera.billinglib.PurchaseResult
import net.branera.billinglib.datasource.purchased.subscriptions.remote.SubscriptionPurchasedRemoteDataSource
import subscriptionmapping.SubscriptionPurchaseMapper
import subscriptions.SubscriptionPurchasedItem

/**
 * Subscription purchases: bought and loaded through Play billing, and saved on the device.
 */
class SubscriptionPurchaseSource(
    private val remoteDataSource: SubscriptionPurchasedRemoteDataSource,
    private val dao: PurchaseHistoryRepository,
    private val entityMapper: SubscriptionPurchaseMapper,
) {

    fun purchase(activity: Activity, product: SkuDetails): Observable<Resource<PurchaseResult>> =
        remoteDataSource.purchase(activity, product)

    /**
     * Reloads the purchases from Play billing; observePurchases receives the result.
     */
    fun refresh(): Completable = remoteDataSource.refreshPurchases()

    /**
     * Every list Play billing returns is saved, then emitted. When loading fails, the saved list is
     * emitted instead.
     */
    fun observePurchases(): Observable<List<SubscriptionPurchasedItem>> =
        remoteDataSource.observeStates()
            .filter { !it.isLoading }
            .flatMapSingle { resource ->
                if (resource.isSuccess) {
                    val items = entityMapper.mapPurchases(resource.data.orEmpty())
                    dao.savePurchases(items).andThen(Single.just(items))
                } else {
                    dao.getSubscriptionPurchases()
                }
            }
}
