/*
 * Turns a FILTER deep link into filter data holding filter, glitch and overlay ids read from
 * separate query keys.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class FilterDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val FILTER_ID_KEY = "filterId"
        private const val GLITCH_ID_KEY = "glitchId"
        private const val OVERLAY_ID_KEY = "overlayId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.FILTER
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Each id is read on its own and defaults to an empty string, so a link may set any
        // subset, e.g. only glitchId, and the other two arrive empty.
        val filterId: String = deepLinkObject[FILTER_ID_KEY] ?: ""
        val glitchId: String = deepLinkObject[GLITCH_ID_KEY] ?: ""
        val overlayId: String = deepLinkObject[OVERLAY_ID_KEY] ?: ""

        return DeepLinkResult.FilterDeepLinkData(
                filterId = filterId,
                glitchId = glitchId,
                overlayId = overlayId
        )
    }
}
