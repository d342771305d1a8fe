/*
 * Claims deep links of type FIT and maps them to the fit result.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class FitDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.FIT
    }

    /**
     * Reads no link parameters; every call returns the same result value.
     */
    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.FitDeepLinkData
    }
}
