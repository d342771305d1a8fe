/*
 * Maps each deep-link drip type to a segmentation type: OVERLAY becomes DRIP_OVERLAY, while
 * BACKGROUND, COLOR and STICKER all become DRIP_BACKGROUND.
 */
package app.drip3

import net.branera.deeplinklib.model.drip.DeepLinkDripType
import net.branera.imagedriplib.DripSegmentationType

fun DeepLinkDripType.toSegmentationType(): DripSegmentationType {
    return when (this) {
        DeepLinkDripType.OVERLAY -> DripSegmentationType.DRIP_OVERLAY
        DeepLinkDripType.BACKGROUND -> DripSegmentationType.DRIP_BACKGROUND
        DeepLinkDripType.COLOR -> DripSegmentationType.DRIP_BACKGROUND
        DeepLinkDripType.STICKER -> DripSegmentationType.DRIP_BACKGROUND
    }
}
