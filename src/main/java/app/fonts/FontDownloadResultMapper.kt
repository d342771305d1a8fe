/*
 * Reduces the array of latest values from several font downloads to one combined status. Any
 * element still loading makes the result Loading; otherwise any error makes it Error; otherwise
 * the result is Success. The full list of responses is carried along in every case.
 */
package app.fonts

import app.fontdownload.MultipleFontDownloadResponse
import net.branera.fontslib.downloader.FontDownloadResponse
import io.reactivex.functions.Function

class FontDownloadResultMapper : Function<Array<Any>, MultipleFontDownloadResponse> {

    override fun apply(t: Array<Any>): MultipleFontDownloadResponse {

        // Elements that are not FontDownloadResponse are dropped silently. An empty array gives an
        // empty list, which ends up as Success.
        val results = t.filterIsInstance<FontDownloadResponse>()

        val hasError = results.any { it is FontDownloadResponse.Error }
        val hasLoading = results.any { it is FontDownloadResponse.Loading }

        // Loading is checked before error. For example, [Success, Error, Loading] maps to Loading
        // with all three responses. The throwable of the first Error is used, with a generic
        // Throwable as the fallback if it is null.
        return when {
            hasLoading -> MultipleFontDownloadResponse.Loading(results)

            hasError -> MultipleFontDownloadResponse.Error(
                results,
                (results.firstOrNull { it is FontDownloadResponse.Error } as? FontDownloadResponse.Error)?.throwable
                    ?: Throwable("Error in font downloading")
            )

            else -> MultipleFontDownloadResponse.Success(results)
        }
    }
}
