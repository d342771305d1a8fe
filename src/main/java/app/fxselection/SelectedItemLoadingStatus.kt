/*
 * Derives the visibility of a selected effect item's loading view and progress view from that
 * item's view state.
 */
package app.fxselection

import android.view.View
import app.selection.ui.FxItemViewState
import app.selection.ui.ImageFxItemViewState
import app.selection.ui.NoneFxItemViewState

data class SelectedItemLoadingStatus(
    val fxItemViewState: FxItemViewState?
) {

    companion object {
        /**
         * With no item, both visibilities come out as GONE.
         */
        fun empty() = SelectedItemLoadingStatus(null)
    }

    /**
     * Hidden for no item, for a NoneFxItemViewState, or for an image item still processing. It is
     * shown otherwise, including for an image item whose fxLoadResult is null.
     */
    val loadingVisibility: Int
        get() = if (fxItemViewState == null || fxItemViewState is NoneFxItemViewState) {
            View.GONE
        } else if (fxItemViewState is ImageFxItemViewState && fxItemViewState.fxLoadResult?.isProcessing() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * The counterpart of loadingVisibility: visible only while an ImageFxItemViewState is
     * processing, so the two views are never visible together.
     */
    val progressVisibility: Int
        get() = if (fxItemViewState == null || fxItemViewState is NoneFxItemViewState) {
            View.GONE
        } else if (fxItemViewState is ImageFxItemViewState && fxItemViewState.fxLoadResult?.isProcessing() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
