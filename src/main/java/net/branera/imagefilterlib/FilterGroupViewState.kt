/*
 * Holds the current selection in each filter category (single filter, glitch, overlay and a list
 * of adjust items) and answers questions about it for a given FilterState. getStateLabel and
 * getFilterValue map each state to the same category, so a state's label and value always come
 * from one source: adjust states read the list at their index, ClearedState, ModifiedState and
 * SelectedState read the overlay, ToggleState, DisabledState and EnabledState read the filter, and
 * ChangedState, ResetState and ActiveState read the glitch. IdleState and any missing category
 * give null.
 */
package net.branera.imagefilterlib

import app.adjust.AdjustItemViewState
import app.filter4.FilterItemViewState
import app.glitch2.GlitchItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import net.branera.imagefilterlib.ui.FilterValue

data class FilterGroupViewState(
    val filterItemViewState: FilterItemViewState? = null,
    val glitchItemViewState: GlitchItemViewState? = null,
    val overlayItemViewState: OverlayItemViewState? = null,
    val adjustItemViewStateList: List<AdjustItemViewState>? = null
) {

    /**
     * The two adjust branches call toString on a nullable result, which in Kotlin gives the text
     * "null" rather than null when the list is null or the index is out of range. So
     * FragmentViewState.filterLabel shows "Unknown" only for the other categories.
     */
    fun getStateLabel(filterState: FilterState) = when (filterState) {
        FilterState.IdleState -> null
        is FilterState.AdjustItemChangedState -> this.adjustItemViewStateList?.getOrNull(filterState.index)?.filterId.toString()
        is FilterState.AdjustItemSelectedState -> this.adjustItemViewStateList?.getOrNull(filterState.index)?.filterId.toString()
        FilterState.ClearedState -> this.overlayItemViewState?.filterName
        is FilterState.ModifiedState -> this.overlayItemViewState?.filterName
        is FilterState.ToggleState -> this.filterItemViewState?.filterName
        is FilterState.ChangedState -> this.glitchItemViewState?.filterName
        FilterState.ResetState -> this.glitchItemViewState?.filterName
        is FilterState.ActiveState -> this.glitchItemViewState?.filterName
        FilterState.DisabledState -> this.filterItemViewState?.filterName
        is FilterState.EnabledState -> this.filterItemViewState?.filterName
        is FilterState.SelectedState -> this.overlayItemViewState?.filterName
    }

    /**
     * A null result (IdleState or an absent category) makes FragmentViewState.filterValue fall
     * back to the metadata default. The glitch state exposes its value through a method, not a
     * property.
     */
    fun getFilterValue(filterState: FilterState) = when (filterState) {
        FilterState.IdleState -> null
        is FilterState.AdjustItemChangedState -> this.adjustItemViewStateList?.getOrNull(filterState.index)?.filterValue
        is FilterState.AdjustItemSelectedState -> this.adjustItemViewStateList?.getOrNull(filterState.index)?.filterValue
        FilterState.ClearedState -> this.overlayItemViewState?.filterValue
        is FilterState.ModifiedState -> this.overlayItemViewState?.filterValue
        is FilterState.ToggleState -> this.filterItemViewState?.filterValue
        is FilterState.ChangedState -> this.glitchItemViewState?.getFilterValue()
        FilterState.ResetState -> this.glitchItemViewState?.getFilterValue()
        is FilterState.ActiveState -> this.glitchItemViewState?.getFilterValue()
        FilterState.DisabledState -> this.filterItemViewState?.filterValue
        is FilterState.EnabledState -> this.filterItemViewState?.filterValue
        is FilterState.SelectedState -> this.overlayItemViewState?.filterValue
    }

    /**
     * Elvis binds tighter than ||, so each category is read as (flag ?: false) and a null category
     * counts as false. Each category counts when its selection is premium.
     */
    fun hasChanges() = filterItemViewState?.isPremium
        ?: false || glitchItemViewState?.isPremium()
        ?: false || overlayItemViewState?.isPremium
        ?: false || adjustItemViewStateList?.any { viewState -> viewState.isPremium }
        ?: false

    /**
     * Only null checks are made here, so an empty adjust list makes this false.
     */
    fun isEmpty() =
        filterItemViewState == null && glitchItemViewState == null && overlayItemViewState == null && adjustItemViewStateList == null
}
