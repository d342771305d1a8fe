/*
 * Holds the display state of one filter item in a list: its filter model, default and current
 * FilterValue, and the URI of the preview rendered with it. Colours and visibilities are read from
 * the model on every call, so after setFilterModel the next binding reflects the new model.
 * Locking combines the model's AvailableType with the PromoUtils premium check.
 */
package app.glitch2

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.filter.merge.FilterState
import app.resources4.PromoUtils
import net.branera.filterdatalib.japper.model.AvailableType
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagefilterlib.ui.FilterValue

class GlitchItemViewState(
    private var glitchModel: BaseFilterModel,
    private val defaultFilterValue: FilterValue,
    private var filterValue: FilterValue,
    private var filteredBitmapUri: Uri,
    isSelected: Boolean,
) : BaseItemViewState(isSelected) {

    val filterName: String get() = glitchModel.filterName

    /**
     * A null or empty hex falls back to black; a malformed non-empty string makes Color.parseColor
     * throw IllegalArgumentException.
     */
    fun getBackgroundColor(): Int =
        if (glitchModel.filterBackgroundHex.isNullOrEmpty()) {
            Color.BLACK
        } else {
            Color.parseColor(glitchModel.filterBackgroundHex)
        }

    fun getForegroundColor(): Int =
        if (glitchModel.filterForegroundHex.isNullOrEmpty()) {
            Color.WHITE
        } else {
            Color.parseColor(glitchModel.filterForegroundHex)
        }

    /**
     * Any AvailableType other than FREE counts as premium.
     */
    override fun isPremium(): Boolean =
        glitchModel.availableType != AvailableType.FREE

    // Premium filters are locked unless the user already has premium access.
    fun isLocked(context: Context): Boolean =
        if (PromoUtils.hasPremium(context)) false else isPremium()

    fun isSingle(): Boolean = filterValue is FilterValue.Single

    fun updateProgress(value: Float) {
        // Only a progress filter may take a new progress value; a Single filter throws here, and
        // the old Progress is replaced, not adjusted.
        if (filterValue !is FilterValue.Progress) {
            throw IllegalStateException("Filter item is not progressive. $filterValue")
        }
        filterValue = FilterValue.Progress(value)
    }

    fun getProgressVisibility(): Int =
        when {
            // The slider is hidden while the model is loading, so it and the loading indicator
            // from getLoadingVisibility are never both visible.
            filterValue is FilterValue.Progress && glitchModel.filterLoadingState !is FilterState.Loading ->
                View.VISIBLE

            else ->
                View.GONE
        }

    fun getLockedVisibility(context: Context): Int =
        if (isLocked(context)) View.VISIBLE else View.GONE

    fun getSelectedVisibility(): Int =
        if (isSelected) View.VISIBLE else View.GONE

    fun getLoadingVisibility(): Int =
        if (glitchModel.filterLoadingState is FilterState.Loading) View.VISIBLE else View.GONE

    /**
     * Unlike updateProgress, this does no type check and can switch the item between Single and
     * Progress.
     */
    fun setFilterValue(filterValue: FilterValue) {
        this.filterValue = filterValue
    }

    fun getFilteredUri(): Uri = filteredBitmapUri

    fun getFilterModel(): BaseFilterModel = glitchModel

    fun setFilteredUri(filteredUri: Uri) {
        this.filteredBitmapUri = filteredUri
    }

    fun getDefaultValue(): FilterValue = defaultFilterValue

    fun getFilterValue(): FilterValue = filterValue

    fun setFilterModel(filterModel: BaseFilterModel) {
        this.glitchModel = filterModel
    }
}
