package inapppurchase

import android.app.Activity
import app.billing.Resource
import app.billing.db.PurchaseRepository
import app.billing.mapping.PurchaseMapper
import com.android.billingclient.api.SkuDetails
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.branera.billinglib.PurchaseResult
import net.branera.billinglib.datasource.purchased.inapps.remote.InAppPurchasedRemoteDataSource

/**
 * One-time purchases: bought and loaded through Play billing, and saved on the device, where the
 * ownership checks read them.
 */
class InAppPurchaseSource(
    private val remoteDataSource: InAppPurchasedRemoteDataSource,
    private val dao: PurchaseRepository,
    private val entityMapper: PurchaseMapper,
) {

    fun purchase(activity: Activity, product: SkuDetails): Observable<Resource<PurchaseResult>> =
        remoteDataSource.launchPurchaseFlow(activity, product)

    /**
     * Loads the purchases from Play billing and saves them. A failed load keeps the saved ones.
     */
    fun refresh(): Completable =
        remoteDataSource.purchasesObservable
            .andThen(remoteDataSource.observeStatuses().filter { !it.isLoading }.firstOrError())
            .flatMapCompletable { resource ->
                if (resource.isSuccess) {
                    dao.savePurchases(entityMapper.mapPurchases(resource.data.orEmpty()))
                } else {
                    Completable.complete()
                }
            }

    /**
     * Whether the saved purchases hold the product.
     */
    fun purchaseFor(productId: String): Single<Boolean> = dao.observeProductOwned(productId)
}
