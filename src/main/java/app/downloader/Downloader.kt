package app.downloader

import app.billing.Resource as DataResource
import app.download.DownloadRequest
import app.download.DownloadResponse
import app.download.DownloadResult
import app.storage.FileBox
import app.storage.FileItem
import app.storage.FileResult
import io.reactivex.Observable

/**
 * Downloads the items of a request through a FileBox, so each file is cached as the FileBox's
 * config says, and each item's headers go with its request.
 */
class Downloader(private val fileBox: FileBox) {

    /**
     * Emits loading with the overall progress while the items download one after another, then
     * one success whose response holds a DownloadSuccess per item, or one error for the first
     * item that fails; then completes.
     */
    fun download(downloadRequest: DownloadRequest): Observable<DataResource<DownloadResponse>> {
        val items = downloadRequest.downloadRequestItems
        return Observable.create { emitter ->
            val results = ArrayList<DownloadResult>()
            for ((index, item) in items.withIndex()) {
                val fileItem = FileItem(item.url, item.metaData?.headers ?: emptyMap())
                var failure: Throwable? = null
                // getItem is a finite stream; it is read here in the subscribing thread.
                for (result in fileBox.getItem(fileItem).blockingIterable()) {
                    when (result) {
                        is FileResult.Progress -> {
                            val itemFraction = if (result.totalBytes > 0) {
                                result.downloadedBytes.toFloat() / result.totalBytes
                            } else {
                                0f
                            }
                            val progress = (index + itemFraction) / items.size
                            emitter.onNext(DataResource.loading(DownloadResponse(results.toList(), progress)))
                        }
                        is FileResult.Success -> results.add(
                            DownloadResult.DownloadSuccess(item.url, result.content.absolutePath)
                        )
                        is FileResult.Failure -> failure = result.t
                    }
                }
                failure?.let {
                    val error = DownloadResult.DownloadError(item.url, it)
                    emitter.onNext(DataResource.error(DownloadResponse(results + error, 1f), it))
                    emitter.onComplete()
                    return@create
                }
            }
            emitter.onNext(DataResource.success(DownloadResponse(results, 1f)))
            emitter.onComplete()
        }
    }
}
