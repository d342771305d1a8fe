/*
 * Decodes a background from a local file as a cold Observable, using the paths recorded in a
 * storage multi-response. On each subscription it emits loading, then success with a FileItem or
 * error with the caught exception, and then completes. The decode runs on the subscribing thread.
 */
package background

import android.graphics.BitmapFactory
import background.segmentation.BackgroundItemState
import app.billing.Resource
import app.storage.FileBoxMultiResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class FileBackgroundLoader {

    fun load(backgroundLoadResult: BackgroundItemState.CombinedItemState) : Observable<Resource<BackgroundBitmapResult>> {
        return Observable.create { emitter ->
            loadFileBackground(backgroundLoadResult, emitter)
        }
    }

    private fun loadFileBackground(backgroundLoadResult: BackgroundItemState.CombinedItemState,
                                   emitter: ObservableEmitter<Resource<BackgroundBitmapResult>>) {
        var backgroundItem: BackgroundBitmapItem.FileItem? = null
        var generalException: Exception? = null

        emitter.onNext(Resource.loading(BackgroundBitmapResult(null)))

        // Maps each background url to the local file path it was stored at
        val loadedFiles = HashMap<String, String>()
        // Only a ProcessingResponse contributes paths; any other response casts to null and leaves
        // the map empty.
        val response = backgroundLoadResult.fileBoxMultiResponse as? FileBoxMultiResponse.ProcessingResponse
        // If two items share a url, the path of the later one wins.
        for (loadedFile in response?.items.orEmpty()) {
            loadedFiles[loadedFile.item.url] = loadedFile.item.localPath
        }

        try {
            // A url with no recorded file gives a null path, which is passed to decodeFile as is.
            val filePath = loadedFiles[backgroundLoadResult.backgroundItem.backgroundUrl]
            val bitmap = BitmapFactory.decodeFile(filePath)
            backgroundItem = BackgroundBitmapItem.FileItem(
                backgroundLoadResult.backgroundItem.backgroundUrl,
                bitmap
            )
        } catch (e: Exception) {
            generalException = e
        }

        if (generalException != null) {
            // Only reached when the try block threw, so backgroundItem is null here.
            emitter.onNext(Resource.error(BackgroundBitmapResult(backgroundItem), generalException))
        } else {
            emitter.onNext(Resource.success(BackgroundBitmapResult(backgroundItem)))
        }

        emitter.onComplete()
    }
}
