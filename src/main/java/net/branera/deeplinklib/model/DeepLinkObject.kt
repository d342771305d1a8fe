package net.branera.deeplinklib.model

/**
 * A parsed deep link: its type and its query parameters by name.
 */
data class DeepLinkObject(
    val type: DeepLinkType,
    val data: Map<String, String>
) {
    /**
     * Returns the value of the query parameter [key], or null when the link does not carry it.
     */
    operator fun get(key: String): String? {
        return data[key]
    }
}
