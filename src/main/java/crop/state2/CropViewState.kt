/*
 * Holds the crop item list, the previous and selected positions and a ready flag, and finds the
 * selected card.
 */
package crop.state2

import app.filter.card.CardItemModel
import app.filter.items.ItemListViewState

class CropViewState(
    val viewState: ItemListViewState,
    val previousIndex: Int,
    val selectedIndex: Int,
    val isReady: Boolean
) {
    /**
     * Returns null instead of throwing when selectedIndex is outside the list, for example -1, or
     * 3 in a list of three.
     */
    fun getSelectedItem(): CardItemModel? =
        if (selectedIndex in 0 until viewState.itemViewStateList.size) {
            viewState.itemViewStateList[selectedIndex]
        } else {
            null
        }
}
