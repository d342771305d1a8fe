/*
 * Lists the segmentation tabs to show, in order, and is Serializable so it can go into a Bundle.
 * The default shows the overlay tab first, then the background tab.
 */
package net.branera.imagedriplib

import java.io.Serializable

import net.branera.imagedriplib.DripSegmentationType.DRIP_BACKGROUND
import net.branera.imagedriplib.DripSegmentationType.DRIP_OVERLAY

data class DripSegmentationTabConfig(
    val tabList: List<DripSegmentationType>
): Serializable {

    companion object {
        fun createDefault(): DripSegmentationTabConfig {
            return DripSegmentationTabConfig(listOf(DRIP_OVERLAY, DRIP_BACKGROUND))
        }
    }
}
