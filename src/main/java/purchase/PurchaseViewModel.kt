/*
 * Loads the purchasable products for a purchase screen and publishes them as
 * PurchaseProductFragmentViewState through LiveData. loadProducts fetches the sections on the io
 * scheduler and hands the result back on the main thread. handleProductList then picks a product
 * with findProduct and marks it selected. Selection is stored as isSelected flags set in place on
 * the loaded products. Each change posts a new view state that wraps the same resource together
 * with the remembered background resource. selectedSku and selectedBackgroundRes persist between
 * calls, so reloadProducts and getSelectedProduct reuse the last request.
 */
package purchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingManager
import app.billing.Resource
import io.reactivex.disposables.CompositeDisposable as DisposableContainer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import net.branera.billinglib.datasource.products.subscriptions.SubscriptionType
import products.BillingProductSource
import products.ProductSections
import products.PurchasableProduct
import io.reactivex.schedulers.Schedulers

class PurchaseViewModel(
        app: Application
) : AndroidViewModel(app) {
    val billingDataSource = BillingManager.getInstance(app.applicationContext)
    private val productListRepository = BillingProductSource(billingDataSource)
    private val disposables = DisposableContainer()
    /**
     * Computed once at construction; it is the fallback subscription whenever the requested sku is
     * not in the loaded data.
     */
    private val defaultSku = getDefaultSku()
    private var selectedSku: String? = null
    /**
     * Copied into every view state posted afterwards, so it must be set by loadProducts before
     * results arrive.
     */
    private var selectedBackgroundRes: Int = 0

    private val mutableViewState = MutableLiveData<PurchaseProductFragmentViewState>()
    val viewState: LiveData<PurchaseProductFragmentViewState>
        get() = mutableViewState

    /**
     * Disposing stops pending loads, so no result is posted to LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    /**
     * Resolves selectedSku against the currently published data, including the default-sku
     * fallback. Returns null before the first state is posted.
     */
    fun getSelectedProduct(): PurchasableProduct? {
        val currentProductListData = viewState.value?.productListDataResource?: return null
        return findProduct(selectedSku, currentProductListData)
    }

    /**
     * Prefers the first YEARLY product's name; otherwise takes the first product's name, or null
     * when the list is empty.
     */
    fun getDefaultSku(): String? {
        return BillingManager
                .getInstance(getApplication())
                .getProducts().let { subscriptionList ->
            subscriptionList.firstOrNull { it.subscriptionType == SubscriptionType.YEARLY }?.subscriptionName ?:
            subscriptionList.firstOrNull()?.subscriptionName
        }
    }

    /**
     * Records the request before subscribing so that reloadProducts and the posted states use the
     * same sku and background.
     */
    fun loadProducts(sku: String?, backgroundRes: Int) {
        selectedSku = sku
        selectedBackgroundRes = backgroundRes
        disposables += productListRepository.getProductListData(sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { productListData: Resource<ProductSections> ->
                    handleProductList(sku, productListData)
                }
    }

    /**
     * Repeats the last request. The sku may have changed since then through selectProduct.
     */
    fun reloadProducts() {
        loadProducts(selectedSku, selectedBackgroundRes)
    }

    /**
     * Reuses the resource already on screen, re-marking its flags and posting a fresh state
     * without fetching again.
     */
    fun selectProduct(purchasableProductItem: PurchasableProduct) = updateSelection(
            purchasableProductItem.skuDetails.sku,
            viewState.value?.productListDataResource
    )

    /**
     * A known sku is selected exactly. When findProduct finds nothing, the first subscription
     * becomes the selection.
     */
    private fun handleProductList(sku: String?, productListData: Resource<ProductSections>) {
        val selectedProduct:PurchasableProduct? =  findProduct(sku, productListData)
        when (selectedProduct) {
            null -> {
                resetSelection(productListData)
            }
            else -> {
                updateSelection(selectedProduct.skuDetails.sku, productListData)
            }
        }
    }

    /**
     * Search order: an in-app product with this sku, then a subscription with it, then the
     * subscription matching defaultSku. Example: an unknown sku with defaultSku pointing to a
     * loaded yearly plan returns that yearly plan.
     */
    private fun findProduct(sku:String?, productListData:Resource<ProductSections>?): PurchasableProduct? {
        when {
            productListData?.data?.inAppProducts?.firstOrNull { it.skuDetails.sku == sku } != null -> return productListData?.data?.inAppProducts?.firstOrNull { it.skuDetails.sku == sku }
            productListData?.data?.subscriptions?.firstOrNull { it.skuDetails.sku == sku } != null -> return productListData?.data?.subscriptions?.firstOrNull { it.skuDetails.sku == sku }
            productListData?.data?.subscriptions?.firstOrNull { it.skuDetails.sku == defaultSku } != null -> return productListData?.data?.subscriptions?.firstOrNull { it.skuDetails.sku == defaultSku }
        }
        return null
    }

    /**
     * Clears every subscription flag and selects the first subscription. Unlike updateSelection,
     * this leaves selectedSku unchanged.
     */
    private fun resetSelection(productListData: Resource<ProductSections>?) {
        productListData?.data?.subscriptions?.forEach { it.isSelected = false }
        productListData?.data?.subscriptions?.firstOrNull()?.isSelected = true

        if(productListData !=null) {
            mutableViewState.value = PurchaseProductFragmentViewState(
                    this.selectedBackgroundRes,
                    productListData
            )
        }
    }

    /**
     * Sets the flag on every product in both lists so that only the sku's match stays selected.
     * Nothing is posted when there is no resource, but selectedSku is still updated.
     */
    private fun updateSelection(sku: String?, productListData: Resource<ProductSections>?) {
        selectedSku = sku
        productListData?.data?.inAppProducts?.forEach { it.isSelected = it.skuDetails.sku == sku }
        productListData?.data?.subscriptions?.forEach { it.isSelected = it.skuDetails.sku == sku }
        if(productListData !=null) {
            mutableViewState.value = PurchaseProductFragmentViewState(
                    this.selectedBackgroundRes,
                    productListData
            )
        }
    }
}
