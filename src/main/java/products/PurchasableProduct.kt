package products

import com.android.billingclient.api.SkuDetails
import net.branera.billinglib.ProductType

/**
 * One product the paywall offers: the store's details, whether it is bought once or subscribed,
 * and whether the list shows it selected. isSelected is changed in place by PurchaseViewModel, so
 * it takes no part in equality.
 */
class PurchasableProduct(
    val skuDetails: SkuDetails,
    val productType: ProductType,
    var isSelected: Boolean = false
) {

    /**
     * The same store details, under the name the product list rows read them by.
     */
    val productDetails: SkuDetails
        get() = skuDetails

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchasableProduct) return false
        return skuDetails.sku == other.skuDetails.sku && productType == other.productType
    }

    override fun hashCode(): Int = skuDetails.sku.hashCode() * 31 + productType.hashCode()

    override fun toString() =
        "PurchasableProduct(sku=${skuDetails.sku}, productType=$productType, isSelected=$isSelected)"
}
