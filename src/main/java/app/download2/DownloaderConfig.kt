/*
 * Holds the read buffer size for Downloader; the default is 1024 bytes.
 */
package app.download2

data class DownloaderConfig(val bufferSize: Int) {
    companion object {
        fun getDefault(): DownloaderConfig {
            return DownloaderConfig(1024)
        }
    }
}
