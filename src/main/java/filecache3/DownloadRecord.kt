package filecache3

/**
 * The timestamp is in epoch milliseconds, because ExpiryPolicy adds maxAge to it.
 */
class DownloadRecord(
        val url: String,
        val fileName: String,

        val encodedFileName: String,
        val fileExtension: String,

        /**
         * The full path of the stored file
         */
        val filePath: String,

        val timestamp: Long,


        val size: Long,

        /**
         * The 'ETag' of the stored file
         */
        val etag: String,

        val lastAccessed: Long

)
