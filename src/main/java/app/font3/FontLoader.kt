/*
 * Resolves a font item to a typeface as a single-value stream, answering from the shared typeface
 * cache when it holds the font id and otherwise from the downloader factory. Nothing runs until
 * subscription, and a successful download sets the typeface on the item and caches it, so later
 * loads of that font id skip the download.
 */
package app.font3

import app.fontdownload.FontDownloaderFactory
import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Loads a font and sets up its typeface.
 */
class FontLoader(private val typefaceCache: TypefaceCache, private val downloaderFactory: FontDownloaderFactory) {

    fun loadFont(fontItem: FontItem): Single<FontDownloadResponse> = Single.create<FontDownloadResponse> { emitter ->
        emitFontResult(fontItem, emitter)
    }

    /**
     * Emits the cached typeface if present, otherwise downloads the font.
     */
    private fun emitFontResult(fontItem: FontItem, emitter: SingleEmitter<FontDownloadResponse>) {

        if (typefaceCache.hasTypeface(fontItem.fontId) && typefaceCache.getTypeface(fontItem.fontId) != null) {
            val typeface = typefaceCache.getTypeface(fontItem.fontId)!!
            fontItem.setTypeFace(typeface)
            val success = FontDownloadResponse.Success(fontItem).apply {
                this.typeface = typeface
            }
            emitter.onSuccess(success)
        } else {
            // Loading updates are dropped, so the first non-loading response completes the Single;
            // setDisposable ties the download subscription to it, so disposing the Single also
            // disposes the download.
            emitter.setDisposable(downloaderFactory.download(fontItem)
                .filter(::isNotLoading)
                .subscribe({
                    handleDownloadResponse(fontItem, emitter, it)
                }))
        }
    }

    private fun isNotLoading(response: FontDownloadResponse) = response !is FontDownloadResponse.Loading

    private fun handleDownloadResponse(
        fontItem: FontItem,
        emitter: SingleEmitter<FontDownloadResponse>,
        response: FontDownloadResponse
    ) {
        if (response is FontDownloadResponse.Success) {
            fontItem.setTypeFace(response.typeface)
            typefaceCache.putTypeface(fontItem.fontId, response.typeface)
        }
        // Non-success responses are also delivered through onSuccess rather than onError, so
        // callers have to check the response type.
        emitter.onSuccess(response)
    }
}
