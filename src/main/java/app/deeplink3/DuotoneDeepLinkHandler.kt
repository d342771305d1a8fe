/*
 * Turns a DUOTONE deep link into duotone data carrying a single item id.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class DuotoneDeepLinkHandler : DeepLinkHandler {
    companion object {
        private const val BACKGROUND_ITEM_ID = "itemId"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.DUOTONE
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing itemId parameter becomes an empty string, so the result's id is never null.
        val itemId: String = deepLinkObject[BACKGROUND_ITEM_ID] ?: ""

        return DeepLinkResult.DuotoneDeepLinkData(itemId = itemId)
    }
}
