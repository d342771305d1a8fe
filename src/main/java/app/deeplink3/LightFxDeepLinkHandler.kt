/*
 * Turns a LIGHT_FX deep link into light-effect data with an optional filter id.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class LightFxDeepLinkHandler : DeepLinkHandler {
    companion object {
        /**
         * Shares the filterId key with other handlers; the link type decides which one reads it. A
         * missing value stays null.
         */
        private const val LIGHT_FX_ID = "filterId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.LIGHT_FX
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val filterId = deepLinkObject[LIGHT_FX_ID]

        return DeepLinkResult.LightFxDeepLinkData(filterId = filterId)
    }
}
