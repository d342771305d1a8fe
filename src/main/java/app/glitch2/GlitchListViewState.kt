/*
 * Immutable snapshot of the filter list together with the event that produced it. The event alone
 * decides which item counts as selected, which metadata is shown and whether the empty-state view
 * appears.
 */
package app.glitch2

import android.view.View
import app.edit.action.GlitchListUpdateEvent
import net.branera.filterdatalib.japper.model.FilterMetaDataModel

data class GlitchListViewState(
    private val glitchItemViewStateList: List<BaseItemViewState>,
    private val glitchListUpdateEvent: GlitchListUpdateEvent,
) {

    fun getItems(): List<BaseItemViewState> {
        return glitchItemViewStateList
    }

    fun getListUpdateEvent(): GlitchListUpdateEvent {
        return glitchListUpdateEvent
    }

    fun getSelectedItem(): GlitchItemViewState? {
        // Reset and Clear select nothing; every other event indexes the list by its position,
        // giving null when that entry is not a GlitchItemViewState and throwing
        // IndexOutOfBoundsException when the position is out of range.
        return when (glitchListUpdateEvent) {
            GlitchListUpdateEvent.Reset, GlitchListUpdateEvent.Clear -> null
            is GlitchListUpdateEvent.Brush -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is GlitchListUpdateEvent.Crop -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is GlitchListUpdateEvent.Flip -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is GlitchListUpdateEvent.Rotate -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is GlitchListUpdateEvent.Scale -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is GlitchListUpdateEvent.Toggle -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
        }
    }

    fun getFilterMetaData(): FilterMetaDataModel {
        val selectedItem = getSelectedItem()
        // With no selection, or a selected model without metadata, this returns
        // FilterMetaDataModel.empty().
        return selectedItem?.getFilterModel()?.filterMetaData ?: FilterMetaDataModel.empty()
    }

    fun getEmptyStateVisibility(): Int {
        // Only Clear shows the empty state; createEmpty uses Reset, so a fresh state keeps the
        // view hidden.
        return if (glitchListUpdateEvent == GlitchListUpdateEvent.Clear) View.VISIBLE else View.GONE
    }

    companion object {
        fun createEmpty(): GlitchListViewState {
            return GlitchListViewState(glitchItemViewStateList = mutableListOf(), glitchListUpdateEvent = GlitchListUpdateEvent.Reset)
        }
    }
}
