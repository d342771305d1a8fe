/*
 * Holds the adjust list items with the last update event, and derives from that event the selected
 * item, its filter metadata and a visibility value. findSelectedItem drives getFilterMetaData,
 * which falls back to an empty model when nothing is selected.
 */
package filter.adjust

import android.view.View
import app.action.AdjustListUpdateEvent
import app.adjust.AdjustItemViewState
import net.branera.filterdatalib.japper.model.FilterMetaDataModel

data class AdjustListViewState(
    val adjustItemViewStateList: MutableList<AdjustItemViewState>,
    val adjustListUpdateEvent: AdjustListUpdateEvent
) {
    companion object Factory {
        fun createEmpty() = AdjustListViewState(mutableListOf(), AdjustListUpdateEvent.Reset)
    }

    /**
     * Only Cancel shows the view; every other event hides it.
     */
    fun getVisibility() = when (adjustListUpdateEvent){
        AdjustListUpdateEvent.Cancel -> View.VISIBLE
        else -> View.GONE
    }

    fun getFilterMetaData(): FilterMetaDataModel {
        val selectedItem = findSelectedItem()
        return if (selectedItem != null) {
            selectedItem.adjustModel.filterMetaData
        } else {
            FilterMetaDataModel.empty()
        }
    }

    /**
     * The event's position indexes the list directly (Crop uses its y field), so a position
     * outside the list throws IndexOutOfBoundsException; Cancel and Reset select nothing.
     */
    fun findSelectedItem(): AdjustItemViewState? = when (adjustListUpdateEvent) {
        AdjustListUpdateEvent.Cancel, AdjustListUpdateEvent.Reset -> null
        is AdjustListUpdateEvent.Crop -> adjustItemViewStateList[adjustListUpdateEvent.y]
        is AdjustListUpdateEvent.Select -> adjustItemViewStateList[adjustListUpdateEvent.index]
        is AdjustListUpdateEvent.Remove -> adjustItemViewStateList[adjustListUpdateEvent.index]
        is AdjustListUpdateEvent.Flip -> adjustItemViewStateList [adjustListUpdateEvent.index]
    }
}
