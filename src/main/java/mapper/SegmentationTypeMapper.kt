package mapper

import net.branera.deeplinklib.model.segmentation.DeepLinkSegmentationType
import net.branera.segmentationuilib.SegmentationType

/**
 * Maps a deep link's segmentation type to the editor tab of the same name. A link type that the
 * editor has no tab for opens the spiral tab.
 */
object SegmentationTypeMapper {
    fun map(type: DeepLinkSegmentationType): SegmentationType =
        SegmentationType.values().firstOrNull { it.name == type.name } ?: SegmentationType.SPIRAL
}
