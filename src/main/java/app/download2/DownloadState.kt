/*
 * These are the states Downloader emits for one record: Started first, then Downloading progress,
 * then either Completed with the etag or Failed with its error.
 */
package app.download2

import app.storage.Query

sealed class DownloadState(open val record: Query) {
    class Started(override val record: Query, val bytesDownloaded: Long, val totalBytes: Long) :
        DownloadState(record)

    class Downloading(
        override val record: Query,
        val bytesDownloaded: Long,
        val totalBytes: Long
    ) : DownloadState(record)

    class Completed(
        override val record: Query,
        val bytesDownloaded: Long,
        val totalBytes: Long,
        val etag: String
    ) : DownloadState(record)

    class Failed(override val record: Query, val error: Throwable) : DownloadState(record)
}
