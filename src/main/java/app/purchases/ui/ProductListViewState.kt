/*
 * Exposes one Resource of ProductSections to the product list screen as lists, which are empty
 * when data is null, and as VISIBLE or GONE flags.
 */
package app.purchases.ui

import android.view.View
import app.billing.Resource
import products.ProductSections

class ProductListViewState(val productListDataResource: Resource<ProductSections?>) {

    public fun getProducts() = productListDataResource.data?.inAppProducts ?: mutableListOf()

    public fun getSubscriptions() = productListDataResource.data?.subscriptions ?: mutableListOf()

    public fun getLoadingVisibility(): Int {
        return if (productListDataResource.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The list's message tells that the products could not be loaded.
     */
    public fun getMessageVisibility(): Int {
        return if (productListDataResource.isError) View.VISIBLE else View.GONE
    }

    public fun getContentVisibility(): Int {
            // The content shows only when data exists and both the in-app and subscription lists
            // are present and non-empty, so one empty list hides the whole content.
            return if (productListDataResource.data?.inAppProducts?.isEmpty() == false && productListDataResource.data?.subscriptions?.isEmpty() == false) View.VISIBLE else View.GONE
    }
}
