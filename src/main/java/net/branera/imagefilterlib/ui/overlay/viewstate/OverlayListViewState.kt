package net.branera.imagefilterlib.ui.overlay.viewstate

import android.view.View
import app.viewstate.ViewState
import net.branera.filterdatalib.japper.model.FilterMetaDataModel

/**
 * The overlay rows and the event that produced them. viewState tells the adapter which rows to
 * redraw and names the selected row.
 */
data class OverlayListViewState(
    val items: List<OverlayItem>,
    val viewState: ViewState,
) {

    /**
     * The row the event points at: the new selection for RectViewState, the changed row for the
     * others. Empty and Hidden carry no row; a position outside the list gives null.
     */
    val selectedItem: OverlayItemViewState?
        get() = when (viewState) {
            ViewState.EmptyViewState, ViewState.HiddenViewState -> null
            is ViewState.WidthViewState -> items.getOrNull(viewState.value)
            is ViewState.SizeViewState -> items.getOrNull(viewState.value)
            is ViewState.CountViewState -> items.getOrNull(viewState.value)
            is ViewState.CodeViewState -> items.getOrNull(viewState.value)
            is ViewState.RectViewState -> items.getOrNull(viewState.height)
            is ViewState.FlagViewState -> items.getOrNull(viewState.size)
        } as? OverlayItemViewState

    val metaData: FilterMetaDataModel
        get() = selectedItem?.filterModel?.filterMetaData ?: FilterMetaDataModel.empty()

    /**
     * The list is emptied with HiddenViewState while the overlays load, so the progress bar shows
     * only then.
     */
    fun getLoadingVisibility(): Int =
        if (viewState == ViewState.HiddenViewState) View.VISIBLE else View.GONE

    companion object {
        fun empty() = OverlayListViewState(ArrayList(), ViewState.EmptyViewState)
    }
}
