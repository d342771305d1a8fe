/*
 * Builds the texts, colours, icons and visibilities for one product row from a PurchasableProduct
 * and the full list it sits in. Most text getters ask BillingManager for its configured products,
 * pick the weekly, monthly and yearly subscription names by SubscriptionType, and match the row's
 * sku against them. A sku that matches none falls back to the store title. The selection state
 * drives the colours and the checkmark. Prices go through formatPrice.
 */
package app.purchases.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.billing.BillingManager
import app.resources4.StringResourceIds
import app.resources6.Colors
import app.resources6.Drawables
import app.resources6.Strings
import androidx.core.content.ContextCompat as ColorCompat
import net.branera.billinglib.ProductType
import net.branera.billinglib.datasource.products.subscriptions.SubscriptionType
import org.threeten.bp.Period
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import products.PurchasableProduct

/**
 * The sibling list is read only by getSavingsText, to find the monthly and yearly subscriptions.
 */
class PurchasableProductListItemViewState(val purchasableProductItem: PurchasableProduct, val allPurchasableItems: List<PurchasableProduct>) {

    override fun toString() = "PurchasableProductListItemViewState(purchasableProductItem=$purchasableProductItem, allPurchasableItems=$allPurchasableItems)"

    override fun hashCode() = purchasableProductItem.hashCode() * 31 + allPurchasableItems.hashCode()

    /**
     * Identity is checked first; otherwise both fields must be equal, which matches the two fields
     * combined in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is PurchasableProductListItemViewState)
            return false
        if (purchasableProductItem != other.purchasableProductItem)
            return false
        if (allPurchasableItems != other.allPurchasableItems)
            return false
        return true
    }

    /**
     * Matches the sku against the weekly, monthly and yearly names in that order and appends the
     * lowercase cancel-any-time text. Micros are divided by one million before formatting, so
     * 4990000 becomes 4.99. An unmatched sku yields only the title.
     */
    public fun getPriceText(context: Context): String {
        val billingManager = BillingManager.getInstance(context.applicationContext)
        val products = billingManager.getProducts()
        // When BillingManager has no product of a type, its name is null, so that branch below
        // cannot match a non-null sku.
        val yearlyProductId = products.find { it.subscriptionType == SubscriptionType.YEARLY }?.subscriptionName
        val weeklyProductId = products.find { it.subscriptionType == SubscriptionType.WEEKLY }?.subscriptionName
        val monthlyProductId = products.find { it.subscriptionType == SubscriptionType.MONTHLY }?.subscriptionName

        return when (purchasableProductItem.productDetails.sku) {
            weeklyProductId -> context.getString(StringResourceIds.price_per_week, formatPrice(purchasableProductItem.productDetails.priceAmountMicros / 1000000.0)) + ", " + context.getString(StringResourceIds.cancel_any_time_lowercase)
            monthlyProductId -> context.getString(StringResourceIds.price_per_month2, formatPrice(purchasableProductItem.productDetails.priceAmountMicros / 1000000.0)) + ", " + context.getString(StringResourceIds.cancel_any_time_lowercase)
            yearlyProductId -> context.getString(StringResourceIds.price_per_year, formatPrice(purchasableProductItem.productDetails.priceAmountMicros / 1000000.0)) + ", " + context.getString(StringResourceIds.cancel_any_time_lowercase)
            else -> purchasableProductItem.productDetails.title
        }
    }

    public fun getBackgroundColor(context: Context): Int {
        return when {
            purchasableProductItem.isSelected -> ColorCompat.getColor(context, Colors.colorSelectedProductBackground)
            else -> ColorCompat.getColor(context, Colors.colorButtonPurchaseUnselected)
        }
    }

    public fun getTextColor(context: Context): Int {
        return when {
            purchasableProductItem.isSelected -> ColorCompat.getColor(context, Colors.colorButtonTextPurchase)
            else -> ColorCompat.getColor(context, Colors.colorButtonPurchaseUnselected)
        }
    }

    /**
     * Returns save-percent text only for the yearly subscription row, and only when
     * allPurchasableItems holds both the monthly and the yearly subscription. Every other case
     * returns an empty string, which getSaveBadgeVisibility treats as hiding the badge.
     */
    public fun getSavingsText(context: Context): String {
        val billingManager = BillingManager.getInstance(context.applicationContext)
        val products = billingManager.getProducts()
        val monthlyProductId = products.find { it.subscriptionType == SubscriptionType.MONTHLY }?.subscriptionName
        val yearlyProductId = products.find { it.subscriptionType == SubscriptionType.YEARLY }?.subscriptionName

        // Both the subscription product type and the sku must match, so an in-app item with the
        // same sku is not picked.
        val purchasableMonthlyProduct = allPurchasableItems.find { it.productType == ProductType.SUBSCRIPTION && it.productDetails.sku == monthlyProductId }
        val purchasableYearlyProduct = allPurchasableItems.find { it.productType == ProductType.SUBSCRIPTION && it.productDetails.sku == yearlyProductId }

        if (null == purchasableMonthlyProduct || null == purchasableYearlyProduct)
            return ""

        return when (purchasableProductItem.productType) {
            ProductType.IN_APP -> {
                ""
            }
            ProductType.SUBSCRIPTION -> {
                when (purchasableProductItem.productDetails.sku) {
                    yearlyProductId -> {

                        val monthlyCost = purchasableMonthlyProduct.productDetails.priceAmountMicros
                        // Spreads the yearly price over 12 months and takes the saving as a whole
                        // percent of the monthly price. With integer micros, monthly 9990000 and
                        // yearly 59990000 give 4999166 per month and 100*4990834/9990000 = 49.
                        val yearlyCostPerMonth = purchasableProductItem.productDetails.priceAmountMicros / 12
                        // The argument passed to save_percent is the number with a leading percent
                        // sign, such as "%49".
                        context.getString(StringResourceIds.save_percent, "%${String.format("%d", 100 * (monthlyCost - yearlyCostPerMonth) / monthlyCost)}")
                    }
                    monthlyProductId -> {
                        ""
                    }
                    else -> ""
                }

            }
            else -> ""
        }

    }

    public fun getSaveBadgeVisibility(context: Context): Int {
        return if (getSavingsText(context).isEmpty())
            View.GONE
        else View.VISIBLE
    }

    /**
     * Gives the store title for in-app products and unmatched subscriptions, and otherwise a fixed
     * weekly, monthly or yearly label.
     */
    public fun getTitle2(context: Context): String {
        val billingManager = BillingManager.getInstance(context.applicationContext)
        val products = billingManager.getProducts()
        val yearlyProductId = products.find { it.subscriptionType == SubscriptionType.YEARLY }?.subscriptionName
        val weeklyProductId = products.find { it.subscriptionType == SubscriptionType.WEEKLY }?.subscriptionName
        val monthlyProductId = products.find { it.subscriptionType == SubscriptionType.MONTHLY }?.subscriptionName
        // As a when expression with no else, this must cover every ProductType value.
        return when (purchasableProductItem.productType) {
            ProductType.IN_APP -> {
                purchasableProductItem.productDetails.title
            }
            ProductType.SUBSCRIPTION -> {
                when (purchasableProductItem.productDetails.sku) {
                    weeklyProductId -> context.getString(Strings.one_week)
                    monthlyProductId -> context.getString(StringResourceIds.monthly)
                    yearlyProductId -> context.getString(StringResourceIds.yearly)
                    else -> purchasableProductItem.productDetails.title
                }
            }
        }
    }

    /**
     * Works like getTitle2, except that monthly and yearly rows show the formatted full price,
     * while weekly rows still show the one-week text.
     */
    public fun getPriceSummary(context: Context): String {
        val billingManager = BillingManager.getInstance(context.applicationContext)
        val products = billingManager.getProducts()
        val yearlyProductId = products.find { it.subscriptionType == SubscriptionType.YEARLY }?.subscriptionName
        val weeklyProductId = products.find { it.subscriptionType == SubscriptionType.WEEKLY }?.subscriptionName
        val monthlyProductId = products.find { it.subscriptionType == SubscriptionType.MONTHLY }?.subscriptionName
        return when (purchasableProductItem.productType) {
            ProductType.IN_APP -> {
                purchasableProductItem.productDetails.title
            }
            ProductType.SUBSCRIPTION -> {
                when (purchasableProductItem.productDetails.sku) {
                    weeklyProductId -> context.getString(Strings.one_week)
                    monthlyProductId -> formatPrice(purchasableProductItem.productDetails.priceAmountMicros / 1000000.0)
                    yearlyProductId -> formatPrice(purchasableProductItem.productDetails.priceAmountMicros / 1000000.0)
                    else -> purchasableProductItem.productDetails.title
                }
            }
        }
    }

    public fun getCheckmarkIcon(context: Context): Drawable? {
        return when {
            purchasableProductItem.isSelected -> ColorCompat.getDrawable(context, Drawables.ic_checkmark_circle_selected)
            else -> ColorCompat.getDrawable(context, Drawables.ic_checkmark_circle_unselected)
        }
    }

    /**
     * A non-empty free trial takes precedence. Without one, the yearly subscription shows billed
     * yearly and every other product falls back to billed monthly.
     */
    public fun getBillingText(context: Context): String {
        val billingManager = BillingManager.getInstance(context.applicationContext)
        val yearlyProductId = billingManager.getProducts().find { it.subscriptionType == SubscriptionType.YEARLY }?.subscriptionName
        return when {
            // The trial period is parsed as an ISO-8601 period and only its days field is shown,
            // so "P3D" yields 3.
            purchasableProductItem.productDetails.freeTrialPeriod?.isNotEmpty() == true -> context.getString(StringResourceIds.free_trial_days, Period.parse(purchasableProductItem.productDetails.freeTrialPeriod).days.toString())
            purchasableProductItem.productDetails.sku == yearlyProductId -> context.getString(StringResourceIds.billed_yearly)
            else -> context.getString(StringResourceIds.billed_monthly)
        }
    }

    public fun getHeaderText(context: Context): String {
        // The header above a product tells whether it starts with a free trial.
        return if (purchasableProductItem.productDetails.freeTrialPeriod.isNullOrEmpty())
            // A null trial period counts as no trial, and so does an empty one.
            context.getString(StringResourceIds.no_trial)
        else context.getString(StringResourceIds.free_trial)
    }

    /**
     * Uses the default locale's currency layout with the product's own currency code, then puts
     * one space between the currency prefix and the digits.
     */
    public fun formatPrice(amount: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = Currency.getInstance(purchasableProductItem.productDetails.priceCurrencyCode)

        // Strip the zero amount to keep only the currency symbol and its spacing
        val space = format.format(0.0)
        // In US English with USD, format(0.0) gives "$0.00", and removing "0.00" leaves the prefix
        // "$".
        val prependCurrencySymbol = space.replace("0.00", "")

        // Adds a space after each occurrence of that prefix, so "$4.99" becomes "$ 4.99".
        val noSpace = format.format(amount).replace(prependCurrencySymbol, "$prependCurrencySymbol ")

        return noSpace
    }
}
