package app.fontdownload

import net.branera.fontslib.downloader.FontDownloadResponse

/**
 * The combined state of several font downloads, one response per font in request order.
 */
sealed class MultipleFontDownloadResponse(val responses: List<FontDownloadResponse>) {

    class Loading(responses: List<FontDownloadResponse>) : MultipleFontDownloadResponse(responses)

    class Success(responses: List<FontDownloadResponse>) : MultipleFontDownloadResponse(responses)

    class Error(responses: List<FontDownloadResponse>, val throwable: Throwable) : MultipleFontDownloadResponse(responses)
}
