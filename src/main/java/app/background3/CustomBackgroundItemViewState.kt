/*
 * Holds the state for a custom background row. From backgroundLoadResult it derives whether the
 * failure icon shows, the progress label and the progress badge.
 */
package app.background3

import android.view.View.GONE
import android.view.View.VISIBLE
import app.background2.BackgroundSelection
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.views.background.selection.BackgroundItemViewConfiguration

data class CustomBackgroundItemViewState(
    override val backgroundDataModel: BackgroundSelection,
    override var backgroundLoadResult: BackgroundItemState?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState() {

    val placeholderRes: Int
        get() = backgroundItemViewConfiguration.failedIconRes

    val loadedVisibility: Int
        get() = if (backgroundLoadResult?.isFailed == true) VISIBLE else GONE

    /**
     * Prefixes "%" to the progress converted with toInt. When there is no load result or no
     * progress value, the text becomes "%null".
     */
    val progressText: String
        get() = "%${backgroundLoadResult?.progress?.toInt()}"

    /**
     * The badge can show only for a CombinedItemState result or a selected row, and even then only
     * while loading is in progress.
     */
    val badgeVisibility: Int
        get() = if ((backgroundLoadResult is BackgroundItemState.CombinedItemState) || isSelected) {
            if (backgroundLoadResult?.isInProgress == true) VISIBLE else GONE
        } else {
            GONE
        }

}
