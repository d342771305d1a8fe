/*
 * Turns a FileBox download response into a portrait bitmap delivered as a Resource stream. Each
 * subscription emits loading, maps every downloaded item's URL to its local path, decodes the file
 * found for the portrait's URL, emits success or error and then completes.
 */
package portrait2

import android.content.Context
import android.graphics.BitmapFactory
import portrait3.PortraitState
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.billing.Resource
import app.storage.FileBoxMultiResponse
import java.io.File
import java.io.FileInputStream

class CachedFileLoader(
    private val context: Context
) {

    fun loadCachedFile(
        portraitLoadResult: PortraitState.PortraitLoadingState
    ): Observable<Resource<PortraitBitmapResult>> {
        return Observable.create<Resource<PortraitBitmapResult>> { observableEmitter: ObservableEmitter<Resource<PortraitBitmapResult>> ->
            observableEmitter.onNext(Resource.loading(PortraitBitmapResult(null)))
            val fileBoxResponse = portraitLoadResult.fileBoxMultiResponse

            // Only a ProcessingResponse contributes entries; any other response leaves the map
            // empty. A repeated URL keeps its last local path.
            val fileBoxEntryMap = HashMap<String?, String>()
            for (fileBoxEntry in (fileBoxResponse as? FileBoxMultiResponse.ProcessingResponse)?.items.orEmpty()) {
                fileBoxEntryMap.put(
                    fileBoxEntry.item.url,
                    fileBoxEntry.item.localPath
                )
            }

            var bitmapLoadError: Exception? = null
            var bitmapResult: PortraitLayerBitmapItem.FileBitmapItem? = null

            try {
                // A URL absent from the map makes !! throw; the catch turns that into an error
                // Resource.
                val localPath = fileBoxEntryMap.get(portraitLoadResult.portraitItem.portraitUrl)!!
                val localFile = File(localPath)
                // use closes the stream even on failure; an undecodable file gives a null bitmap
                // rather than an exception, so it still reports success.
                val bitmap = FileInputStream(localFile).use { BitmapFactory.decodeStream(it) }
                bitmapResult = PortraitLayerBitmapItem.FileBitmapItem(
                    portraitLoadResult.portraitItem.portraitUrl,
                    bitmap
                )

            } catch (bitmapLoadException: Exception) {
                bitmapLoadError = bitmapLoadException
            }

            // Errors travel as a value through onNext, not onError, so the stream still completes
            // after them.
            if(bitmapLoadError != null) {
                observableEmitter.onNext(
                    Resource.error(
                       PortraitBitmapResult(
                           bitmapResult
                       ), bitmapLoadError
                    )
                )
            } else {
                observableEmitter.onNext(
                    Resource.success(
                        PortraitBitmapResult(
                            bitmapResult
                        )
                    )
                )
            }

            observableEmitter.onComplete()
        }
    }
}
