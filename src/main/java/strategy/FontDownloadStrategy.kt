package strategy

import io.reactivex.Observable
import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem

/**
 * One way of turning a font item into a Typeface: assets, a web URL or Google Fonts.
 * FontDownloaderFactory asks each strategy in turn whether it can handle the item's URI.
 */
interface FontDownloadStrategy {

    fun canHandle(fontItem: FontItem): Boolean

    /**
     * Emits Loading first, then one Success or Error, then completes.
     */
    fun download(fontItem: FontItem): Observable<FontDownloadResponse>
}
