/*
 * Sends filter-screen analytics events through the shared Analytics instance, one method per user
 * action. Each method builds an event whose name and single property key are the same constant,
 * with the passed name as the property value.
 */
package app.filter.analytics

import analytics.Analytics
import analytics.AnalyticsEvent

object FilterAnalytics {
    private const val FILTER_CATEGORY_SELECTED = "filter_category_selected"
    private const val FILTER_ITEM_SELECTED = "filter_item_selected"
    private const val FILTER_SAVED = "filter_saved"
    private const val FILTER_ITEM_PRO_APPLY = "filter_item_pro_apply"

    /**
     * For example, a category named "Vintage" logs the event filter_category_selected with the
     * property filter_category_selected = Vintage.
     */
    fun logFilterCategorySelected(filterCategoryName: String) {
        Analytics.instance.log(AnalyticsEvent.Builder().eventName(FILTER_CATEGORY_SELECTED).put(
            FILTER_CATEGORY_SELECTED,
            filterCategoryName
        ))
    }

    fun logFilterItemSelected(filterName: String) {
        Analytics.instance.log(AnalyticsEvent.Builder().eventName(FILTER_ITEM_SELECTED).put(
            FILTER_ITEM_SELECTED,
            filterName
        ))
    }

    fun logFilterSaved(combinedFilterName: String) {
        Analytics.instance.log(AnalyticsEvent.Builder().eventName(FILTER_SAVED).put(
            FILTER_SAVED,
            combinedFilterName
        ))
    }

    fun logFilterItemProApply(filterName: String) {
        Analytics.instance.log(AnalyticsEvent.Builder().eventName(FILTER_ITEM_PRO_APPLY).put(
            FILTER_ITEM_PRO_APPLY,
            filterName
        ))
    }
}
