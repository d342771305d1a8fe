package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

/**
 * The poster link (DeepLinks.POSTER), which the launcher resolves to open the poster editor on a picked photo.
 */
class PosterDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val POSTER_ID_KEY = "posterId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.POSTER
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A link without posterId opens the poster editor on its first poster.
        return DeepLinkResult.PosterDeepLinkData(posterId = deepLinkObject[POSTER_ID_KEY])
    }
}
