/*
 * Wraps one filter model together with its current and default values and a rendered preview URI.
 * From these it derives everything a filter row shows: colors, name, and whether the loading
 * indicator, progress control, availability marker and lock are visible. Most values are worked
 * out from filterModel on every read, so replacing filterModel updates all of them. setProgress is
 * the only mutator that checks its input, and it accepts only progress-type values.
 */
package app.filter4

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.filter.merge.FilterState
import app.resources4.PromoUtils
import net.branera.filterdatalib.japper.model.AvailableType
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagefilterlib.ui.FilterValue

class FilterItemViewState(
    var filterModel: BaseFilterModel,
    val defaultFilterValue: FilterValue,
    var filterValue: FilterValue,
    var filteredBitmapUri: Uri,
    enabled: Boolean,
) : ToggleState(enabled) {

    /**
     * A null or empty hex falls back to white. A non-empty string that Color.parseColor can't read
     * throws IllegalArgumentException.
     */
    val foregroundColor: Int
        get() {
            return when (filterModel.filterForegroundHex.isNullOrEmpty()) {
                true -> Color.WHITE
                false -> Color.parseColor(filterModel.filterForegroundHex)
            }
        }

    /**
     * Same rule as the foreground color, with black as the fallback.
     */
    val backgroundColor: Int
        get() {
            return when (filterModel.filterBackgroundHex.isNullOrEmpty()) {
                true -> Color.BLACK
                false -> Color.parseColor(filterModel.filterBackgroundHex)
            }
        }

    val loadingVisibility: Int
        get() {
            return when (filterModel.filterLoadingState) {
                is FilterState.Progress -> View.VISIBLE
                else -> View.GONE
            }
        }

    val filterName: String
        get() {
            return filterModel.filterName
        }

    /**
     * Visible only for progress-type values, and only while the filter isn't loading. Because of
     * this, the progress control and the loading indicator are never visible together.
     */
    val progressVisibility: Int
        get() {
            return when (filterValue) {
                is FilterValue.Progress -> when (filterModel.filterLoadingState) {
                    is FilterState.Progress -> View.GONE
                    else -> View.VISIBLE
                }
                else -> View.GONE
            }
        }

    val availabilityVisibility: Int
        get() {
            return when (enabled) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

    fun getLockVisibility(context: Context): Int {
        return when (isLocked(context)) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun isSingle(): Boolean {
        return defaultFilterValue is FilterValue.Single
    }

    /**
     * An active promo unlocks everything. Otherwise any filter whose availableType isn't FREE is
     * locked, unlike isPremium, which ignores the promo.
     */
    fun isLocked(context: Context): Boolean {
        return when (PromoUtils.isPromoActive(context)) {
            true -> false
            false -> filterModel.availableType != AvailableType.FREE
        }
    }

    val isPremium: Boolean
        get() {
            return filterModel.availableType != AvailableType.FREE
        }

    /**
     * Replaces the value with a new instance rather than changing it in place. Calling this while
     * filterValue is not a progress value throws IllegalStateException.
     */
    fun setProgress(progress: Float) {
        if (filterValue is FilterValue.Progress) {
            filterValue = FilterValue.Progress(progress)
        } else {
            throw IllegalStateException("Filter item is not progressive. $filterValue")
        }
    }
}
