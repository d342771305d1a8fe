/*
 * Decodes an item's two layer images from local files that a file-box response has stored, and
 * emits loading, then success or error, then completion through an RxJava Observable. Remote URLs
 * are first mapped to local paths, and each layer's image data is looked up as one of those URLs.
 */
package bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import app.hdr.ItemDataResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.billing.Resource
import app.storage.FileBoxMultiResponse
import java.io.File
import java.io.FileInputStream
import java.util.HashMap

class FileBitmapLoader(private val context: Context) {

    fun load(itemLoadResult: ItemDataResult.FileBoxItemResult): Observable<Resource<BitmapLoadResult>> {
        return Observable.create {
            emitFileBitmaps(
                itemLoadResult,
                it
            )
        }
    }

    private fun emitFileBitmaps(
        itemLoadResult: ItemDataResult.FileBoxItemResult,
        emitter: ObservableEmitter<Resource<BitmapLoadResult>>
    ) {
        emitter.onNext(Resource.loading(null))

        // Maps each item URL to its local path; a repeated URL keeps the last path seen, and any
        // response other than ProcessingResponse leaves the map empty.
        val keyPathMap = HashMap<String, String>()

        (itemLoadResult.fileBoxMultiResponse as? FileBoxMultiResponse.ProcessingResponse)?.items?.forEach {
            keyPathMap[it.item.url] = it.item.localPath
        }

        // Holds the last failure; if both layers fail, the foreground one is reported.
        var exception: Exception? = null

        val backgroundBitmapLoadResult = try {
            // A URL with no mapped path makes !! throw, and the catch turns that into an error
            // result like any I/O or decode failure.
            FileInputStream(File(keyPathMap[itemLoadResult.itemData.layerData.backLayerImageData]!!)).use {
                BackgroundBitmapLoadResult(BitmapFactory.decodeStream(it))
            }
        } catch (e: Exception) {
            exception = e
            null
        }

        val foregroundBitmapLoadResult = try {
            FileInputStream(File(keyPathMap[itemLoadResult.itemData.layerData.frontLayerImageData]!!)).use {
                ForegroundBitmapLoadResult(BitmapFactory.decodeStream(it))
            }
        } catch (e: Exception) {
            exception = e
            null
        }

        if (exception == null) {
            emitter.onNext(
                Resource.success(
                    BitmapLoadResult(
                        backgroundBitmapLoadResult = backgroundBitmapLoadResult,
                        foregroundBitmapLoadResult = foregroundBitmapLoadResult
                    )
                )
            )
        } else {
            emitter.onNext(Resource.error(data = null, error = exception))
        }

        emitter.onComplete()
    }

}
