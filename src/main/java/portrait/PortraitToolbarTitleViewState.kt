/*
 * Supplies the toolbar title for a segmentation type. The title is hidden while a promo is active,
 * and its text is the string resource that matches the type.
 */
package portrait

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.portraitlib.PortraitSegmentationType

data class PortraitToolbarTitleViewState(

        private val portraitSegmentationType: PortraitSegmentationType

) {

    fun getVisibility(context: Context): Int {
        return if (!PromoUtils.isPromoActive(context))
            View.VISIBLE else View.GONE
    }

    fun getTitle(context: Context): String {

        // This when covers both enum values with no else branch, so adding a new type will not
        // compile until it gets a branch here.
        return when (portraitSegmentationType) {

            PortraitSegmentationType.PORTRAIT_OVERLAY -> context.getString(StringResourceIds.portrait)
            PortraitSegmentationType.PORTRAIT_COLOR -> context.getString(StringResourceIds.text_lib_menu_color)
        }
    }
}
