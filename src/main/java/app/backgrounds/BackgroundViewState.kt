/*
 * Snapshot of the background list published to the view. changedPosition is the index whose load
 * result just changed, or -1 after a full rebuild.
 */
package app.backgrounds

import background2.BackgroundItemViewState
import net.branera.billinglib.Status

data class BackgroundViewState(
    val changedPosition: Int,
    val viewStateListBackground: List<BackgroundItemViewState>,
    val status: Status
) {

    /**
     * Prints the fields under the label ImageBackgroundViewState instead of this class's name.
     */
    override fun toString(): String {
        return "ImageBackgroundViewState(changedPosition=$changedPosition, viewStateListBackground=$viewStateListBackground, status=$status)"
    }

}
