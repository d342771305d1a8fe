package app.fonts

import app.fontdownload.FontDownloadResponse2
import net.branera.fontslib.downloader.FontDownloadResponse
import io.reactivex.functions.Function

class FontDownloadResultMapper : Function<Array<Any>, FontDownloadResponse2> {

    override fun apply(t: Array<Any>): FontDownloadResponse2 {

        // Entries that are not FontDownloadResponse are dropped before the checks.
        val results = t.filterIsInstance<FontDownloadResponse>()

        val hasError = results.any { it is FontDownloadResponse.Error }
        val hasLoading = results.any { it is FontDownloadResponse.Loading }

        // Loading outranks Error, and Success needs neither, so empty input yields Success.
        return when {
            hasLoading -> FontDownloadResponse2.Loading(results)

            hasError -> FontDownloadResponse2.Error(
                results,
                (results.firstOrNull { it is FontDownloadResponse.Error } as? FontDownloadResponse.Error)?.throwable
                    ?: Throwable("Error in font downloading")
            )

            else -> FontDownloadResponse2.Success(results)
        }
    }
}
