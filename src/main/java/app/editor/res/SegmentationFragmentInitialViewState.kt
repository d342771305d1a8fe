/*
 * Describes which segmentation types a screen offers and which one starts selected; supports
 * checks the tab config's list.
 */
package app.editor.res

import net.branera.segmentationuilib.SegmentationTabConfig
import net.branera.segmentationuilib.SegmentationType

data class SegmentationFragmentInitialViewState(
    val segmentationTabConfig: SegmentationTabConfig,
    val segmentationType: SegmentationType
) {
    fun supports(segmentationType: SegmentationType): Boolean {
        return segmentationTabConfig.segmentationTypes.contains(segmentationType)
    }
}
