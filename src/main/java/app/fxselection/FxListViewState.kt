/*
 * Pairs an effect list view state with a position, a total and a selection flag, so one list entry
 * can be looked up.
 */
package app.fxselection

import app.filter.res.ImageFxViewState
import app.selection.ui.FxItemViewState

class FxListViewState(val viewState: ImageFxViewState,
                      val total: Int,
                      val position: Int,
                      val selected: Boolean) {

    /**
     * Null when position falls outside viewStateListFx, such as -1 or past the end, because
     * getOrNull does not throw.
     */
    val currentItem: FxItemViewState?
        get() = viewState.viewStateListFx.getOrNull(position)

}
