package app.storage

/**
 * The states of a FileRequest: ProgressResponse while its items download, then either
 * ProcessingResponse with every item's cached file or FailedResponse.
 */
sealed class FileBoxMultiResponse {

    /**
     * progress is the share of the request done, from 0 to 1.
     */
    class ProgressResponse(val progress: Float) : FileBoxMultiResponse()

    /**
     * Every item is in the cache, in the order of the request.
     */
    class ProcessingResponse(val items: List<ItemResponse>) : FileBoxMultiResponse()

    class FailedResponse(val error: Throwable) : FileBoxMultiResponse()

    class ItemResponse(val item: StoredFile)

    /**
     * url is the URL the item was requested by, localPath the path of its cached file.
     */
    class StoredFile(val url: String, val localPath: String)
}
