/*
 * Snapshot of the background item list, the index that last changed, and a status.
 */
package segmentation

import net.branera.billinglib.Status

import app.background3.BackgroundItemViewState

data class ImageBackgroundViewState(
    val changedPosition: Int,
    val viewStateListBackground: List<BackgroundItemViewState>,
    val status: Status
)
