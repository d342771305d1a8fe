/*
 * Turns a MAGIC deep link into magic data carrying an optional style id.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class MagicDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val MAGIC_STYLE_ID = "styleId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.MAGIC
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Null when the link has no styleId; it is passed on without a default.
        val styleId = deepLinkObject[MAGIC_STYLE_ID]

        return DeepLinkResult.MagicDeepLinkData(styleId = styleId)
    }
}
