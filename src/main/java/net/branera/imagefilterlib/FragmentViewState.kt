/*
 * Combines the current FilterState, the metadata for the active slider and the group state, and
 * derives what the editor shows: a label, an integer slider value and a slider direction. The
 * label and value are looked up in FilterGroupViewState through the current state, with fallbacks
 * when that lookup yields null.
 */
package net.branera.imagefilterlib

import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.filterdatalib.japper.model.FilterProgressDirection
import net.branera.imagefilterlib.ui.FilterValue

data class FragmentViewState(
    val filterState: FilterState,
    val imageFilterMetaData: FilterMetaDataModel,
    val filterGroupViewState: FilterGroupViewState
) {

    val filterLabel get() = filterGroupViewState.getStateLabel(filterState) ?: "Unknown"

    /**
     * Only a Progress value is used; any other FilterValue or null takes the metadata default. The
     * result then goes through toInt, which drops any fraction, so 2.7 becomes 2.
     */
    val filterValue
        get() = when (val value = filterGroupViewState.getFilterValue(filterState)) {
            is FilterValue.Progress -> value.progress
            else -> imageFilterMetaData.defaultValue
        }.toInt()


    /**
     * How the slider indicator counts: a range on both sides of zero (such as -1..1) counts out
     * from the middle, any other range from its start.
     */
    val seekBarDirection: FilterProgressDirection
        get() = if (imageFilterMetaData.minValue < 0f && imageFilterMetaData.maxValue > 0f) {
            FilterProgressDirection.BIDIRECTIONAL
        } else {
            FilterProgressDirection.UNIDIRECTIONAL
        }

    /**
     * Unlike FilterGroupViewState.isEmpty, an empty adjust list counts as empty here, so a state
     * with no categories and an empty list is empty.
     */
    fun isEmpty() =
        filterGroupViewState.filterItemViewState == null && filterGroupViewState.glitchItemViewState == null && filterGroupViewState.overlayItemViewState == null && filterGroupViewState.adjustItemViewStateList.isNullOrEmpty()

    fun hasChanges() = filterGroupViewState.hasChanges()

    override fun toString(): String {
        return "ImageFilterFragmentViewState(filterState=$filterState, imageFilterMetaData=$imageFilterMetaData, filterGroupViewState=$filterGroupViewState)"
    }

    companion object {
        /**
         * With every category null, isEmpty is true, so FilterViewFactory.createView returns the
         * pass-through group for this state.
         */
        fun empty() = FragmentViewState(
            filterState = FilterState.IdleState,
            imageFilterMetaData = FilterMetaDataModel.empty(),
            filterGroupViewState = FilterGroupViewState()
        )

    }

}
