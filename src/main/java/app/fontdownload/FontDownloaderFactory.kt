package app.fontdownload

import android.content.Context
import app.fonts2.GoogleFontDownloader
import io.reactivex.Observable
import net.branera.fontslib.downloader.FontDownloadError
import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem
import strategy.FontDownloadStrategy

/**
 * Picks the download strategy for a font by its URI: "assets://" fonts come from the APK,
 * http(s) fonts through the file cache and "gf://" fonts from the Google Fonts provider.
 */
class FontDownloaderFactory(context: Context) {

    private val strategies: List<FontDownloadStrategy> = listOf(
        app.font.FontDownloader(context),
        app.font2.FontDownloader(context),
        GoogleFontDownloader(context)
    )

    /**
     * A font that no strategy handles gets a single Error response instead of an empty stream.
     */
    fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        val strategy = strategies.firstOrNull { it.canHandle(fontItem) }
            ?: return Observable.just(
                FontDownloadResponse.Error(
                    fontItem,
                    FontDownloadError(-1, "No downloader for font uri: ${fontItem.fontUri}")
                )
            )
        return strategy.download(fontItem)
    }
}
