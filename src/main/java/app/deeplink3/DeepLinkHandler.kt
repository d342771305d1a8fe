/*
 * Contract for a deep-link handler; DeepLinkHandlerRegistry selects one by its canHandle answer.
 */
package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult

interface DeepLinkHandler {
    fun canHandle(deepLinkObject: DeepLinkObject): Boolean

    fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult
}
