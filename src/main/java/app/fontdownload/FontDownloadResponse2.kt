package app.fontdownload

import net.branera.fontslib.downloader.FontDownloadResponse

/**
 * The combined state of several font downloads, one response per font in request order.
 */
sealed class FontDownloadResponse2(val responses: List<FontDownloadResponse>) {

    class Loading(responses: List<FontDownloadResponse>) : FontDownloadResponse2(responses)

    class Success(responses: List<FontDownloadResponse>) : FontDownloadResponse2(responses)

    class Error(responses: List<FontDownloadResponse>, val throwable: Throwable) : FontDownloadResponse2(responses)
}
