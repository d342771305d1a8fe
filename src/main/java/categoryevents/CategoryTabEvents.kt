package categoryevents

import analytics.Analytics
import analytics.AnalyticsEvent

/**
 * Analytics event for a category tab of the segmentation editor's lists, by its displayed title.
 */
object CategoryTabEvents {
    private const val EVENT_CATEGORY = "segmentation_category_selected"

    fun onCategorySelected(categoryName: String) {
        Analytics.log(AnalyticsEvent.Builder().eventName(EVENT_CATEGORY).put("category", categoryName))
    }
}
