package net.branera.imagefilterlib.ui.overlay.viewstate

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.filter.merge.FilterState
import app.resources4.PromoUtils
import net.branera.filterdatalib.japper.model.AvailableType
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagefilterlib.ui.FilterValue

/**
 * Mutable view state for one overlay filter row. The model, the current value and the filtered
 * preview URI can be replaced; the default value is fixed at construction.
 */
class OverlayItemViewState(
    var filterModel: BaseFilterModel,
    val defaultFilterValue: FilterValue,
    var filterValue: FilterValue,
    var filteredUri: Uri,
    selected: Boolean,
) : OverlayItem(selected) {

    val filterName: String
        get() = filterModel.filterName

    /**
     * A null or empty hex falls back to black; a malformed hex throws from Color.parseColor.
     */
    fun getBackgroundColor(): Int =
        if (filterModel.filterBackgroundHex.isNullOrEmpty()) Color.BLACK
        else Color.parseColor(filterModel.filterBackgroundHex)

    fun getForegroundColor(): Int =
        if (filterModel.filterForegroundHex.isNullOrEmpty()) Color.WHITE
        else Color.parseColor(filterModel.filterForegroundHex)

    val isPremium: Boolean
        get() = filterModel.availableType != AvailableType.FREE

    // Premium overlays are locked unless the user already has premium access.
    fun isLocked(context: Context): Boolean =
        if (PromoUtils.hasPremium(context)) false else isPremium

    fun getLockedVisibility(context: Context): Int =
        if (isLocked(context)) View.VISIBLE else View.GONE

    fun getLoadingVisibility(): Int =
        if (filterModel.filterLoadingState is FilterState.Loading) View.VISIBLE else View.GONE

    /**
     * The slider icon shows only for progressive values and is hidden while the overlay loads.
     */
    fun getProgressVisibility(): Int =
        if (filterValue is FilterValue.Progress && filterModel.filterLoadingState !is FilterState.Loading) View.VISIBLE
        else View.GONE

    fun isSingle(): Boolean = filterValue is FilterValue.Single

    fun updateProgress(value: Float) {
        // Only a progressive value takes a slider value; any other kind throws.
        if (filterValue !is FilterValue.Progress) {
            throw IllegalStateException("Overlay item is not progressive. $filterValue")
        }
        filterValue = FilterValue.Progress(value)
    }
}
