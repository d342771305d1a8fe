package app.glitch2

import android.view.View
import app.edit.action.EditAction2
import net.branera.filterdatalib.japper.model.FilterMetaDataModel

data class GlitchListViewState(
    private val glitchItemViewStateList: List<BaseItemViewState>,
    private val glitchListUpdateEvent: EditAction2,
) {

    fun getItems(): List<BaseItemViewState> {
        return glitchItemViewStateList
    }

    fun getListUpdateEvent(): EditAction2 {
        return glitchListUpdateEvent
    }

    /**
     * The selection comes from the event's position, and Reset and Clear have no selection. A
     * position outside the list throws IndexOutOfBoundsException. An item that is not a
     * GlitchItemViewState gives null.
     */
    fun getSelectedItem(): GlitchItemViewState? {
        return when (glitchListUpdateEvent) {
            EditAction2.Reset, EditAction2.Clear -> null
            is EditAction2.Brush -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is EditAction2.Crop -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is EditAction2.Flip -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is EditAction2.Rotate -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is EditAction2.Scale -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
            is EditAction2.Toggle -> glitchItemViewStateList[glitchListUpdateEvent.position] as? GlitchItemViewState
        }
    }

    fun getFilterMetaData(): FilterMetaDataModel {
        val selectedItem = getSelectedItem()
        // With no selected item, this falls back to empty metadata instead of null.
        return selectedItem?.getFilterModel()?.filterMetaData ?: FilterMetaDataModel.empty()
    }

    fun getEmptyStateVisibility(): Int {
        // Only Clear shows the empty state. Reset leaves it hidden.
        return if (glitchListUpdateEvent == EditAction2.Clear) View.VISIBLE else View.GONE
    }

    companion object {
        fun createEmpty(): GlitchListViewState {
            // Starts with no items and Reset, so there is no selection and no empty-state view.
            return GlitchListViewState(glitchItemViewStateList = mutableListOf(), glitchListUpdateEvent = EditAction2.Reset)
        }
    }
}
