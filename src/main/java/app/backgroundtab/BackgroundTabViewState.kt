/*
 * Read-only view state for one background tab: it holds the whole BackgroundViewState plus the
 * tab's position, the chosen index into its background list and a selected flag. Every item-level
 * getter resolves the chosen entry the same way, with -1 meaning nothing is chosen.
 */
package app.backgroundtab

import android.content.Context
import app.backgrounds.BackgroundViewState
import app.drip.ColorResources
import background2.BackgroundItemViewState
import androidx.core.content.ContextCompat as ColorCompat

class BackgroundTabViewState(private val viewState: BackgroundViewState, private val position: Int, private val selectedIndex: Int, private val selected: Boolean) {

    fun getTextColor(context: Context): Int {
        return when {
            // When a colored background is chosen, the text uses the accent color resource; with
            // nothing chosen or no color, it uses the normal tab text color.
            getBackgroundItem()?.hasBackgroundColor() == true -> ColorCompat.getColor(context, ColorResources.zenlaNiaColor)
            else -> ColorCompat.getColor(context, ColorResources.colorTabText)
        }
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getPosition(): Int {
        return position
    }

    fun isSelected(): Boolean{
        return selected
    }


    fun getBackgroundItem(): BackgroundItemViewState? {
        // An index of -1 means no background is chosen, so callers get null rather than an entry.
        return if (selectedIndex == -1) {
            null
        } else {
            viewState.viewStateListBackground[selectedIndex] as BackgroundItemViewState
        }
    }

    fun getBackgroundId(): String {
        return if (selectedIndex == -1) {
            "unknown"
        } else {
            (viewState.viewStateListBackground[selectedIndex] as BackgroundItemViewState).backgroundDataModel.background.backgroundId ?: "unknown"
        }
    }

    fun getViewState(): BackgroundViewState {
        return viewState
    }

    fun isItemActive(): Boolean {
        return getBackgroundItem()?.hasBackgroundColor() ?: false
    }

    fun isPremium(): Boolean{
        // With nothing chosen, the tab is treated as not premium, and a null premium flag also
        // counts as false.
        return if (selectedIndex == -1) {
            false
        } else{
            (viewState.viewStateListBackground[selectedIndex] as BackgroundItemViewState).backgroundDataModel.background.premium ?: false
        }
    }
}
