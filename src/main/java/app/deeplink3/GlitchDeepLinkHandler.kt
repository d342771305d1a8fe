/*
 * Answers deep links whose type is GLITCH with the glitch editor result.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class GlitchDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.GLITCH
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // No link parameters are read, so every glitch link gives this one shared value.
        return DeepLinkResult.GlitchDeepLinkData
    }
}
