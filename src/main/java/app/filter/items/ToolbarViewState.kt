/*
 * Decides whether the selected toolbar item shows as pro-locked and whether the toolbar shows at
 * all. Both methods give way to PromoUtils when promos are hidden.
 */
package app.filter.items

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import net.branera.fontslib.model.AvailableType
import net.branera.duotonelib.model.ItemDataModel

data class ToolbarViewState(
    val selectedItem: ItemDataModel?,
    val isProNeeded: Boolean? = null
) {
  fun isProLocked(context: Context): Boolean {
    val result = when {
      PromoUtils.isPromoHidden(context) -> false
      // An explicit isProNeeded of false unlocks even a PRO item; only a null value falls back to
      // checking the item type alone.
      isProNeeded != null -> isProNeeded && selectedItem?.availableType == AvailableType.PRO
      else -> selectedItem?.availableType == AvailableType.PRO
    }
    return result
  }
  
  fun getToolbarVisibility(context: Context): Int = if (PromoUtils.isPromoHidden(context)) View.GONE else View.VISIBLE
}
