package storage

/**
 * What a URL resolves to: name is its last path segment without the extension, hash the MD5 of
 * the whole URL, fileType its extension.
 */
data class ResolvedUrl(
    val name: String,
    val hash: String,
    val fileType: FileType,
    val url: String
)
