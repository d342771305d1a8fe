/*
 * Turns a DRIP deep link into drip data: the tab parameter picks the drip type, and the three id
 * parameters are passed through as read.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType
import net.branera.deeplinklib.model.drip.DeepLinkDripType

class DripDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val TAB_KEY = "tab"
        private const val DRIP_ID_KEY = "dripId"
        private const val BACKGROUND_ID_KEY = "backgroundId"
        private const val COLOR_ID_KEY = "colorId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.DRIP
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val tabTypeText: String? =  deepLinkObject[TAB_KEY]

        // Falls back to OVERLAY both when no tab is given and when the text matches no tabName,
        // e.g. tab=unknown gives OVERLAY.
        val type = if (tabTypeText != null) {
            DeepLinkDripType.values().find { it.tabName == tabTypeText } ?: DeepLinkDripType.OVERLAY
        } else {
            DeepLinkDripType.OVERLAY
        }

        // Each id stays null when its key is absent; unlike some other handlers here, no
        // empty-string default is applied.
        val dripId: String? = deepLinkObject[DRIP_ID_KEY]
        val backgroundId: String? = deepLinkObject[BACKGROUND_ID_KEY]
        val colorId: String? = deepLinkObject[COLOR_ID_KEY]

        return DeepLinkResult.DripDeepLinkData(
                dripType = type,
                dripId = dripId,
                backgroundId = backgroundId,
                colorId = colorId
        )
    }
}
