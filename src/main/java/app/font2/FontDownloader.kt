/*
 * Downloads a font from an http or https address through a disk-backed file box and turns the
 * stored file into a Typeface, reporting progress as an Observable of FontDownloadResponse.
 * download wraps emitDownload in Observable.create on the io scheduler. emitDownload emits Loading
 * and asks the file box for the item. It then hands the result or error to toResponse, which emits
 * Success with the typeface or Error, then completes.
 */
package app.font2

import android.content.Context
import android.graphics.Typeface
import android.webkit.URLUtil
import io.reactivex.schedulers.Schedulers
import net.branera.fontslib.downloader.FontDownloadError
import net.branera.fontslib.downloader.FontDownloadResponse
import net.branera.fontslib.model.FontItem
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.storage.CacheConfig
import app.storage.FileResult
import app.storage.DiskFileBoxFactory
import app.storage.FileItem
import strategy.FontDownloadStrategy

class FontDownloader(private val context: Context) :
    FontDownloadStrategy {

    /**
     * Built once per downloader with the default cache config, and emitDownload reaches it through
     * the downloader instance passed in.
     */
    private val client = DiskFileBoxFactory.create(context, CacheConfig.defaultConfig())

    override fun canHandle(fontItem: FontItem): Boolean {
        // True only when fontUri is an http or https URL, so any other scheme is declined.
        return isWebUrl(fontItem)
    }

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        return Observable.create<FontDownloadResponse> { emitter ->
            emitDownload(fontItem, this, emitter)
        }.subscribeOn(Schedulers.io())
    }

    companion object {

        fun emitDownload(
            fontItem: FontItem,
            downloader: FontDownloader,
            emitter: ObservableEmitter<FontDownloadResponse>
        ) {
            emitter.onNext(FontDownloadResponse.Loading(fontItem))
            val fileItem = FileItem(fontItem.fontUri)
            val onEntry : (FileResult) -> Unit = { toResponse(fontItem, emitter, it) }
            // Fetch errors are wrapped as FileResult.Failure so they take the same Error path as a
            // failed entry.
            val onError : (Throwable) -> Unit = { toResponse(fontItem, emitter, FileResult.Failure(it)) }
            // Registering the inner subscription makes disposing the outer Observable also dispose
            // the file fetch.
            emitter.setDisposable(
                downloader.client.getItem(fileItem).subscribeOn(Schedulers.io()).subscribe(onEntry, onError)
            )
        }

        fun toResponse(
            fontItem: FontItem,
            emitter: ObservableEmitter<FontDownloadResponse>,
            entry: FileResult
        ) {
            when (entry) {
                is FileResult.Success -> {
                    // An unreadable font file makes this throw before Success is emitted; the
                    // error handler of the fetch then reports it as a Failure.
                    val typeface = Typeface.createFromFile(entry.content.path)
                    emitter.onNext(FontDownloadResponse.Success(fontItem).also {
                        it.typeface = typeface
                    })
                    emitter.onComplete()
                }

                is FileResult.Failure -> {
                    // The message joins the font id and the throwable's message, and the code is a
                    // fixed 111 for every failure.
                    emitter.onNext(
                        FontDownloadResponse.Error(
                            fontItem,
                            FontDownloadError(
                                code = 111,
                                message = "FontId : ${fontItem.fontId}Error Message : ${entry.t.message}"
                            )
                        )
                    )
                    emitter.onComplete()
                }

                // other entry states are not reported
                else -> {}
            }

        }
    }

    private fun isWebUrl(item: FontItem): Boolean {
        return URLUtil.isHttpsUrl(item.fontUri) || URLUtil.isHttpUrl(item.fontUri)
    }
}
