/*
 * Serializable list of segmentation types; createDefault returns SPIRAL, BACKGROUND, MOTION, BLUR
 * and OUTLINE in that fixed order.
 */
package net.branera.segmentationuilib

import java.io.Serializable

data class SegmentationTabConfig(val segmentationTypes: List<SegmentationType>) : Serializable {

    companion object {
        fun createDefault(): SegmentationTabConfig {
            return SegmentationTabConfig(
                listOf(
                    SegmentationType.SPIRAL, SegmentationType.BACKGROUND, SegmentationType.MOTION,
                    SegmentationType.BLUR, SegmentationType.OUTLINE
                )
            )
        }
    }

}
