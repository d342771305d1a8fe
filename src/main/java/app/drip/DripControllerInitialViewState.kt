/*
 * Holds the segmentation type a drip screen opens on and the tab configuration it offers.
 */
package app.drip

import net.branera.imagedriplib.DripSegmentationTabConfig
import net.branera.imagedriplib.DripSegmentationType

data class DripControllerInitialViewState(
    val dripSegmentationType: DripSegmentationType,
    val tabConfig: DripSegmentationTabConfig,
) {

    /**
     * True only when the type appears in tabConfig.tabList; buildDripTabs uses this to decide
     * which tabs to add.
     */
    fun supportsType(dripSegmentationType: DripSegmentationType): Boolean {
        return tabConfig.tabList.contains(dripSegmentationType)
    }
}
