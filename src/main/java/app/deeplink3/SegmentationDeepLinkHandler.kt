package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType
import net.branera.deeplinklib.model.segmentation.DeepLinkSegmentationType

/**
 * The spiral, background and motion links of the home buttons and stories (DeepLinks.SPIRAL, BACKGROUND, MOTION):
 * the segmentation editor on the link's tab, with the background or spiral the story names.
 */
class SegmentationDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val TAB_KEY = "tab"
        private const val BACKGROUND_ID_KEY = "backgroundId"
        private const val SPIRAL_ID_KEY = "spiralId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.SEGMENTATION
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // As with the drip links, the tab must equal a tabName exactly; anything else opens the spiral tab.
        val tab: String? = deepLinkObject[TAB_KEY]
        val type = DeepLinkSegmentationType.values().find { it.tabName == tab } ?: DeepLinkSegmentationType.SPIRAL

        return DeepLinkResult.SegmentationDeepLinkData(
                segmentationType = type,
                backgroundId = deepLinkObject[BACKGROUND_ID_KEY],
                spiralId = deepLinkObject[SPIRAL_ID_KEY],
                hasBlur = tab == "blur",
                hasMotion = type == DeepLinkSegmentationType.MOTION
        )
    }
}
