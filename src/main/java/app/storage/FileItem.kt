package app.storage

/**
 * One file to fetch, named by its URL. The URL is also the file's key in the cache. The headers
 * are sent with the download request.
 */
data class FileItem @JvmOverloads constructor(
    val url: String,
    val headers: Map<String, String> = emptyMap()
)
