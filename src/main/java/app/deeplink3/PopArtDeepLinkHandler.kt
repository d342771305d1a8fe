/*
 * Turns a POP_ART deep link into pop-art data carrying a filter id.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class PopArtDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val POP_FILTER_ID = "filterId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.POP_ART
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Reads the filterId key, shared with other handlers; when absent the id becomes an empty
        // string rather than null.
        val filterId: String = deepLinkObject[POP_FILTER_ID] ?: ""

        return DeepLinkResult.PopArtDeepLinkData(filterId = filterId)
    }
}
