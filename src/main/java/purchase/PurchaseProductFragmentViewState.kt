/*
 * Turns one loaded product list into the values a purchase screen binds: which hints and badges
 * show, the price and trial captions, and whether the list, content or error view is visible.
 * Every product-specific getter first finds the selected product, meaning the first product with
 * isSelected set, looking in subscriptions before in-app products. Subscription types come from
 * BillingManager's product list. A product is weekly, monthly or yearly when its sku equals the
 * subscriptionName of the first entry of that type. The object holds no mutable state of its own,
 * so each getter reads whatever isSelected flags the products carry at call time.
 */
package purchase

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.billing.BillingManager
import app.billing.Resource
import app.resources4.StringResourceIds
import androidx.core.content.ContextCompat as ColorCompat
import java.io.IOException
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import net.branera.billinglib.datasource.products.subscriptions.SubscriptionType
import org.threeten.bp.Period
import products.ProductSections
import products.PurchasableProduct

data class PurchaseProductFragmentViewState(
        val backgroundDrawableRes: Int,
        val productListDataResource: Resource<ProductSections>
) {
    fun getBackgroundDrawable(context: Context): Drawable? = ColorCompat.getDrawable(context, backgroundDrawableRes)

    /**
     * With nothing selected the hint is GONE. A selected product with no free trial shows it. A
     * product with a trial shows it unless it is the yearly product.
     */
    fun getTrialHintVisibility(context: Context): Int {
        // If a subscription is selected it wins; an in-app product is consulted only when no
        // subscription carries the flag.
        val selectedProduct = productListDataResource.data.let {
            it?.subscriptions?.firstOrNull { it.isSelected } ?:
            it?.inAppProducts?.firstOrNull { it.isSelected } }
        return when {
            selectedProduct != null -> when {
                selectedProduct.skuDetails.freeTrialPeriod.isNullOrEmpty() -> View.VISIBLE
                else -> {
                    // Null when no YEARLY product exists, so a trial product then never matches
                    // and the hint stays VISIBLE.
                    val yearlySkuDetails = BillingManager.getInstance(context.applicationContext).getProducts().firstOrNull { it.subscriptionType == SubscriptionType.YEARLY } ?.subscriptionName
                    if (selectedProduct.skuDetails.sku == yearlySkuDetails) View.GONE else View.VISIBLE
                }
            }
            else -> View.GONE
        }
    }

    /**
     * Same lookup as the trial hint, but the badge appears only for a selected yearly product that
     * has a free trial, which is the one case the hint hides.
     */
    fun getYearlyBadgeVisibility(context: Context): Int {
        val selectedProduct = productListDataResource.data.let {
            it?.subscriptions?.firstOrNull { it.isSelected } ?:
            it?.inAppProducts?.firstOrNull { it.isSelected } }
        return when {
            selectedProduct != null -> when {
                selectedProduct.skuDetails.freeTrialPeriod.isNullOrEmpty() -> View.GONE
                else -> {
                    val yearlySkuDetails = BillingManager.getInstance(context.applicationContext).getProducts().firstOrNull { it.subscriptionType == SubscriptionType.YEARLY } ?.subscriptionName
                    if (selectedProduct.skuDetails.sku == yearlySkuDetails) View.VISIBLE else View.GONE
                }
            }
            else -> View.GONE
        }
    }

    /**
     * Builds the after-trial price caption from the selected product's micros. Weekly prices are
     * scaled to four weeks, while monthly and yearly prices are shown as they are. Any other sku
     * shows its title instead.
     */
    fun getPriceText(context: Context): String {
        val selectedSubscription = productListDataResource.data?.subscriptions?.firstOrNull { it.isSelected }
        val selectedInApp = productListDataResource.data?.inAppProducts?.firstOrNull { it.isSelected }
        // Returns an empty caption when neither list has a selected product.
        val selectedProduct = selectedSubscription ?: selectedInApp ?: return ""

        val subscriptionList = BillingManager.getInstance(context.applicationContext).getProducts()

        val weeklySkuDetails = subscriptionList.firstOrNull { it.subscriptionType == SubscriptionType.WEEKLY }?.subscriptionName
        val monthlySkuDetails = subscriptionList.firstOrNull { it.subscriptionType == SubscriptionType.MONTHLY}?.subscriptionName
        val yearlySkuDetails = subscriptionList.firstOrNull() { it.subscriptionType == SubscriptionType.YEARLY}?.subscriptionName

        return when (selectedProduct.skuDetails.sku) {
            weeklySkuDetails -> {
                // Four weeks of the weekly price: 1_990_000 micros times 4 is 7_960_000, divided
                // by 1_000_000.0 gives 7.96.
                val price = ((selectedProduct.skuDetails.priceAmountMicros) * 4) / 1000000.toDouble()
                val formattedPrice = formatPrice(selectedProduct, price)
                context.getString(StringResourceIds.price_after_trial_ends, formattedPrice)
            }
            monthlySkuDetails -> {
                val price = selectedProduct.skuDetails.priceAmountMicros.div(1000000.toDouble())
                val formattedPrice = formatPrice(selectedProduct, price)
                context.getString(StringResourceIds.price_after_trial_ends, formattedPrice)
            }
            yearlySkuDetails -> {
                val price = selectedProduct.skuDetails.priceAmountMicros.div(1000000.toDouble())
                val formattedPrice = formatPrice(selectedProduct, price)
                context.getString(StringResourceIds.price_after_trial_ends, formattedPrice)
            }
            else -> {
                // Products that match none of the three subscription names, such as in-app items,
                // show the store title without a price.
                selectedProduct.skuDetails.title
            }
        }
    }

    /**
     * Produces either a "N days free trial" caption or the continue-plan caption when the selected
     * product has no trial period; returns an empty string with no selection.
     */
    fun buildTrialText(context: Context): String {
        val selectedSubscription = productListDataResource.data?.subscriptions?.firstOrNull { it.isSelected }
        val selectedInApp = productListDataResource.data?.inAppProducts?.firstOrNull { it.isSelected }
        val selectedProduct = selectedSubscription ?: selectedInApp ?: return ""

        return when {
            !selectedProduct.skuDetails.freeTrialPeriod.isNullOrEmpty() -> {
                // The trial period is an ISO-8601 string, and only its days field is passed on, so
                // "P3D" yields "3".
                val duration = Period.parse(selectedProduct.skuDetails.freeTrialPeriod)
                context.getString(StringResourceIds.days_free_trial, duration.days.toString())
            }
            else -> context.getString(StringResourceIds.continue_pro_plan)
        }
    }

    fun getAppIcon(context: Context): Drawable = context.packageManager.getApplicationIcon(context.applicationContext.packageName)

    /**
     * Formats the amount in the device locale but with the product's own currency code, then
     * inserts a space after the currency symbol. With a US locale and USD, format(0.0) gives
     * "$0.00", the symbol is "$", and 7.96 becomes "$ 7.96".
     */
    private fun formatPrice(product: PurchasableProduct, price: Double): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        formatter.currency = Currency.getInstance(product.skuDetails.priceCurrencyCode)
        // Currency symbol alone, used to put a space between symbol and amount
        val suffix = formatter.format(0.0).replace("0.00", "")
        val priceString:String = formatter.format(price)
        return priceString.replace(suffix, "$suffix ")
    }

    /**
     * The list and the surrounding content share one rule: visible only once the load has
     * succeeded, hidden while loading or on any error.
     */
    fun getListVisibility(): Int = when {
        productListDataResource.isSuccess -> View.VISIBLE
        else -> View.GONE
    }

    fun getContentVisibility(): Int = when {
        productListDataResource.isSuccess -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * Only I/O failures reveal the error view; any other error leaves list, content and error all
     * GONE.
     */
    fun getErrorVisibility(): Int = when {
        productListDataResource.isError
                && productListDataResource.error is IOException -> View.VISIBLE
        else -> View.GONE
    }
}
