/*
 * Turns deep links from dynamic links or notification intents into DeepLinkResult values.
 * parseDynamicLink asks Firebase Dynamic Links for the intent's link. On success,
 * handleDynamicLink resolves that link, or the notificationDeepLink extra when Firebase returns no
 * data. resolveDeepLink accepts only links under one fixed https prefix, parses them, and returns
 * the result of the handler found for the parsed link or an UndefinedDeepLinkData. The companion
 * keeps one shared instance, created lazily.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.deeplink3.DeepLinkHandlerRegistry
import app.deeplink4.DeepLinkResolver
import net.branera.deeplinklib.model.DeepLinkResult

class DeepLinkHandler {
    companion object {
        /**
         * Created on first access; Kotlin's lazy is synchronized by default, so concurrent callers
         * get the same instance, while createNew still makes separate ones.
         */
        private val instance: DeepLinkHandler by lazy { createNew() }

        fun createNew() = DeepLinkHandler()

        fun getOrCreate() = instance

        @JvmStatic
        fun getSharedInstance() : DeepLinkHandler {
            return DeepLinkHandler.getOrCreate()
        }

        private fun handleDynamicLink(
            handler: DeepLinkHandler,
            deepLinkResultListener: (DeepLinkResult?) -> Unit,
            intent: Intent,
            pendingDynamicLinkData: PendingDynamicLinkData?
        ) {
            // A dynamic link takes priority; the notification extra is read only when Firebase
            // returns null data.
            pendingDynamicLinkData?.let { pendingDynamicLinkData ->
                val deepLink = pendingDynamicLinkData.link?.toString() ?: Uri.EMPTY.toString()
                val result = handler.resolveDeepLink(deepLink)
                deepLinkResultListener.invoke(result)
            } ?: kotlin.run {
                if (intent.hasExtra("notificationDeepLink")) {
                    val deepLink = intent.extras?.getString("notificationDeepLink") ?: ""
                    val result = handler.resolveDeepLink(deepLink)
                    // Removing the extra keeps the same notification link from being resolved
                    // again for this intent.
                    intent.removeExtra("notificationDeepLink")

                    // When the extra is absent, the listener is not called at all.
                    deepLinkResultListener.invoke(result)
                }
            }
        }
    }

    private val linkParser: DeepLinkResolver = DeepLinkResolver()
    private val resultBuilder: DeepLinkHandlerRegistry = DeepLinkHandlerRegistry()

    fun resolveDeepLink(deepLink: String): DeepLinkResult? {
        // A link outside the prefix returns null; inside it, a link with no handler still yields
        // UndefinedDeepLinkData holding the raw string and the parsed object.
        return if (deepLink.startsWith("https://links.example/")) {
            val parsedObject = linkParser.parse(Uri.parse(deepLink))
            resultBuilder.findHandler(parsedObject)?.handle(parsedObject)
                ?: DeepLinkResult.UndefinedDeepLinkData(
                    deepLink,
                    parsedObject
                )
        } else return null
    }

    fun parseDynamicLink(
        intent: Intent,
        deepLinkResultListener: (DeepLinkResult?) -> Unit
    ) {
        var firebaseDynamicLinks: FirebaseDynamicLinks? = null
        // getInstance can throw when Firebase is not initialized; in that case the method returns
        // without ever calling the listener.
        try {
            firebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
        } catch (_: Throwable) {
        }
        // Only a success listener is attached, so a failed lookup never reaches
        // deepLinkResultListener.
        firebaseDynamicLinks?.getDynamicLink(intent)
            ?.addOnSuccessListener { o ->
                handleDynamicLink(
                    this,
                    deepLinkResultListener,
                    intent,
                    o
                )
            }

    }
}
