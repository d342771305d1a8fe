package app.storage

/**
 * One file to fetch, named by its URL. The URL is also the file's key in the cache.
 */
data class FileItem(val url: String)
