/*
 * Wraps one entry of an ImageBackgroundViewState list with its position and answers display
 * questions about it: whether a divider follows it, its background id and whether it is premium. A
 * position of -1 gives the fallback values.
 */
package app.backgrounditem

import android.view.View

import segmentation.ImageBackgroundViewState

import app.background3.BackgroundItemViewState
import app.background3.NoneBackgroundItemViewState

class BackgroundItemState(
    val viewState: ImageBackgroundViewState,
    val index: Int,
    val position: Int,
    val selected: Boolean
) {
    /**
     * For example, with 5 entries only positions 0 to 3 can show a divider, and only if the entry
     * is not the None item.
     */
    fun getDividerVisibility(): Int {
        return if (position in 0..<viewState.viewStateListBackground.size - 1 && viewState.viewStateListBackground
                .get(position) !is NoneBackgroundItemViewState
        ) View.VISIBLE else View.GONE
    }

    fun getBackgroundId3(): String {
        if (position == -1) return "unknown"
        // Any position other than -1 must be in range, because get is called without a bounds
        // check.
        val selectedItem = viewState.viewStateListBackground.get(position) as BackgroundItemViewState
        return selectedItem.backgroundDataModel.background.backgroundId ?: "unknown"
    }

    fun isPremium(): Boolean {
        if (position == -1) return false
        val selectedItem = viewState.viewStateListBackground.get(position) as BackgroundItemViewState
        return selectedItem.backgroundDataModel.background.premium ?: false
    }
}
