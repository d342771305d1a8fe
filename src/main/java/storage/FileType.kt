package storage

/**
 * The extension of a URL's file with its dot, such as ".jpg", or "unknown" when it has none.
 */
data class FileType(val extension: String)
