/*
 * Immutable snapshot of the filter list plus a FitState that decides which entry, if any, is
 * selected and whether the empty view shows. getSelectedFilterItem takes its index from whichever
 * field the current FitState carries. filterMetaData falls back to an empty model when nothing is
 * selected.
 */
package app.filter4

import android.view.View
import drip.state.FitState
import net.branera.filterdatalib.japper.model.FilterMetaDataModel

data class FilterListViewState(
    val filterItemViewStateList: List<ToggleState>,
    val filterListUpdateEvent: FitState,
) {

    companion object {
        fun empty(): FilterListViewState {
            return FilterListViewState(
                filterItemViewStateList = mutableListOf(),
                filterListUpdateEvent = FitState.FitStateFirst,
            )
        }
    }

    /**
     * FitStateFirst and FitStateSecond select nothing, and every other state indexes the list
     * directly. An entry that isn't a FilterItemViewState also gives null through the safe cast.
     */
    fun getSelectedFilterItem(): FilterItemViewState? {
        return when (filterListUpdateEvent) {
            FitState.FitStateFirst -> null
            FitState.FitStateSecond -> null
            is FitState.FitStateSize -> filterItemViewStateList[filterListUpdateEvent.size]
            is FitState.FitStateOffset -> filterItemViewStateList[filterListUpdateEvent.offset]
            is FitState.FitStateFlag -> filterItemViewStateList[filterListUpdateEvent.value]
            is FitState.FitStateValue -> filterItemViewStateList[filterListUpdateEvent.value]
            is FitState.FitStateRange -> filterItemViewStateList[filterListUpdateEvent.end]
            is FitState.FitStateRadius -> filterItemViewStateList[filterListUpdateEvent.radius]
        }.let { it as? FilterItemViewState }
    }

    fun getEmptyVisibility(): Int {
        return when (filterListUpdateEvent) {
            FitState.FitStateSecond -> View.VISIBLE
            else -> View.GONE
        }
    }

    val filterMetaData: FilterMetaDataModel
        get() = getSelectedFilterItem()?.filterModel?.filterMetaData ?: FilterMetaDataModel.empty()
}
