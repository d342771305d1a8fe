/*
 * Pairs an editor ViewState with a position, a total and a selection flag, so one image item can
 * be looked up.
 */
package app.itemstate

import app.editor2.ViewState
import app.poster.ImageItemState

class ItemListState(
    val viewState: ViewState,
    val total: Int,
    val position: Int,
    val selected: Boolean
) {

    /**
     * Returns null rather than throwing when position is outside itemViewStateList.
     */
    val currentItem: ImageItemState?
        get() = viewState.itemViewStateList.getOrNull(position)

}
