/*
 * Holds one row's state for the adjust list: its filter model, its default and current values, its
 * selection and its resource ids. It also has helpers the row layout reads for the label, tint,
 * slider visibility and premium status. Several fields are mutable because the view model changes
 * items in place and then emits the same list again.
 */
package app.adjust

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.filter.state.ColorRes
import net.branera.filterdatalib.japper.model.AvailableType
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagefilterlib.ui.FilterValue

data class AdjustItemViewState
(
        var adjustModel: BaseFilterModel,
        val defaultFilterValue: FilterValue,
        var filterValue: FilterValue,
        val filteredBitmapUri: Uri,
        var isSelected: Boolean,
        val adjustIconDrawableRes: Int,
        val adjustTextStringRes: Int
) {
    val filterId: String
        get() {
            return adjustModel.filterId
        }

    fun label(context: Context): String {
        return context.getString(adjustTextStringRes)
    }

    fun tintColor(context: Context): Int {
        return if (isSelected) {
            ContextCompat.getColor(context, ColorRes.filter_colorAdjustItemSelectedTint)
        } else {
            ContextCompat.getColor(context, ColorRes.filter_colorAdjustItemUnselectedTint)
        }
    }

    fun resolveTintColor(context: Context): Int {
        return if (isSelected) {
            ContextCompat.getColor(context, ColorRes.filter_colorAdjustItemSelectedTint)
        } else {
            ContextCompat.getColor(context, ColorRes.filter_colorAdjustItemUnselectedTint)
        }
    }

    fun getSliderVisibility(): Int {
        return if (isProgressChanged) View.VISIBLE else View.INVISIBLE
    }

    // True only when both values are Progress and they differ. For example, a default of 0.5 and a
    // current value of 0.7 give true, while any Single value gives false.
    val isProgressChanged: Boolean
        get() {
            return filterValue is FilterValue.Progress
                    && defaultFilterValue is FilterValue.Progress
                    && (filterValue as FilterValue.Progress).progress != (defaultFilterValue as FilterValue.Progress).progress
        }

    // Any availability other than FREE counts as premium.
    val isPremium: Boolean
        get() {
            return adjustModel.availableType != AvailableType.FREE
        }

    // Replaces the current value with a new Progress. Calling it on a non-Progress item throws
    // instead of changing the value's kind.
    fun setProgress(progress: Float) {
        if (filterValue !is FilterValue.Progress) {
            throw IllegalStateException("Filter item is not progressive. $filterValue")
        }
        filterValue = FilterValue.Progress(progress)
    }
}
