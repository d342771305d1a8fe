/*
 * Per-URL download states: a progress value, the saved file path on success, or the error that
 * ended the download.
 */
package app.download

sealed class DownloadResult(open val url: String) {
    class DownloadProgress(override val url: String, val progress: Float) : DownloadResult(url)
    class DownloadSuccess(override val url: String, val downloadedPath: String) : DownloadResult(url)
    class DownloadError(override val url: String, val error: Throwable) : DownloadResult(url)
}
