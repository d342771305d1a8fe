package app.storage

/**
 * One cached file as the record store keeps it: the URL it came from, where it is stored, when it
 * was downloaded (timestamp, epoch milliseconds), its length, its ETag and when it was last read.
 * isDeleted is not stored; a record read back is never deleted.
 */
data class Query(
    val url: String,
    val filePath: String,
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: String,
    val timestamp: Long,
    var size: Long,
    var etag: String,
    var lastAccessed: Long,
    val isDeleted: Boolean = false,
) {
    /**
     * The stored file's path, the key the sync filters match files on.
     */
    val path: String
        get() = filePath

    /**
     * The full length of the file as the server sent it; ContentLengthType.UNKNOWN when it did
     * not say.
     */
    var contentLength: Long
        get() = size
        set(value) {
            size = value
        }

    /**
     * Marks the record as read now.
     */
    fun touch() {
        lastAccessed = System.currentTimeMillis()
    }

    companion object {
        /**
         * The record given when nothing is stored for a URL: no url, no file, never downloaded.
         */
        @JvmStatic
        fun empty(): Query = Query(
            url = "",
            filePath = "",
            fileName = "",
            encodedFileName = "",
            fileExtension = "",
            timestamp = 0L,
            size = 0L,
            etag = "",
            lastAccessed = 0L,
        )
    }
}
