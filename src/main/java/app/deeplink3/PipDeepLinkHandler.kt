/*
 * Claims deep links of type PIP and maps them to the picture-in-picture result.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class PipDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.PIP
    }

    /**
     * Reads no link parameters; every call returns the same result value.
     */
    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.PIPDeepLinkData
    }
}
