package app.storage

/**
 * Several files fetched together. The request succeeds only once every item is in the cache.
 */
data class FileRequest(val items: List<FileItem>)
