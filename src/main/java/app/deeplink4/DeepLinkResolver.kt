package app.deeplink4

import android.net.Uri
import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkType

/**
 * Responsible for parsing Uri and return the related DeepLinkObj
 */
class DeepLinkResolver {

    /**
     * @return the right deep link type out of [DeepLinkType]
     */
    fun resolveType(uri: Uri): DeepLinkType {
        // Only the first path segment selects the type, and a segment that matches no entry's path
        // falls back to UNDEFINED.
        return uri.pathSegments.firstOrNull().let { segment ->
            DeepLinkType.values().find { it.path == segment } ?: DeepLinkType.UNDEFINED
        }
    }

    /**
     * parse the current Uri and return a DeepLinkObj
     *
     * @return a DeepLinkObj object as representation of the current uri
     */
    fun parse(uri: Uri): DeepLinkObject {
        val type = resolveType(uri)
        val data = hashMapOf<String, String>()
        // For a repeated key only the first value is kept, and names whose value comes back null
        // are left out of the map.
        uri.queryParameterNames.forEach { key ->
            uri.getQueryParameter(key)?.let { value ->
                data[key] = value
            }
        }
        return DeepLinkObject(type, data)
    }
}
