/*
 * Derives toolbar ad visibility and a pro lock from the user's pro status and the selected item's
 * availability type.
 */
package app.editor2

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import net.branera.fontslib.model.AvailableType
import net.branera.imageposterlib.japper.BaseItem

data class ToolbarViewState(
    val selectedItem: BaseItem?,
    private val isProNeeded: Boolean? = null
) {
    fun getAdVisibility(context: Context): Int {
        return if (PromoUtils.isPro(context)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun isProLocked(context: Context): Boolean {
        if (PromoUtils.isPro(context)) {
            return false
        }
        // Pro users are never locked. Otherwise a true or null flag locks only a PRO item, and a
        // false flag locks nothing. For example, a null flag with a FREE item gives false.
        return isProNeeded?.let {
            it && selectedItem?.availableType == AvailableType.PRO
        }
                ?: (selectedItem?.availableType == AvailableType.PRO)
    }
}
