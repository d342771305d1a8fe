/*
 * Builds shape layers from image files already downloaded to local storage, matching each layer of
 * the shape to a downloaded file by its path. Like the asset loader, it emits loading with an
 * empty list, then a success or error with the layers that were built, then completes.
 */
package shapelayer

import android.content.Context
import android.graphics.BitmapFactory
import app.billing.Resource
import app.storage.FileBoxMultiResponse
import io.reactivex.Observable
import segmentation2.SegmentationState

class FileLayerLoader(context: Context) {

    private val appContext = context

    fun loadFileLayers(shapeLoadResult: SegmentationState.MultiResponseState): Observable<Any> {
        return Observable.create {
                it.onNext(Resource.loading(ShapeLayerList(arrayListOf())))

                val list = mutableListOf<ShapeLayer>()
                var error: Exception? = null

                // Layer path -> local file path of the downloaded layer image
                val hashMap = mutableMapOf<String, String?>()
                (shapeLoadResult.fileBoxMultiResponse as? FileBoxMultiResponse.ProcessingResponse)?.items?.forEach { fileBoxResponse ->
                    hashMap[fileBoxResponse.item.url] = fileBoxResponse.item.localPath
                }

                shapeLoadResult.shape.getLayers()?.forEach { layer ->
                    try {
                        // A missing key and a null local path both count as missing. The exception
                        // is caught below, so the layer is skipped and the error is recorded.
                        if (hashMap[layer.layerPath] == null) {
                            throw IllegalArgumentException("Layer path is null")
                        }
                        // decodeFile yields null for a file it cannot decode, and the layer is
                        // then added with a null bitmap.
                        val bitmap = BitmapFactory.decodeFile(hashMap[layer.layerPath])
                        list += ShapeLayer.FileLayer(
                            layerOrder = layer.layerOrder,
                            layerPath = layer.layerPath,
                            bitmap = bitmap,
                            shape = shapeLoadResult.shape
                        )
                    } catch (e: Exception) {
                        // Later failures overwrite earlier ones, so only the last is emitted.
                        error = e
                    }
                }

                if (error != null) {
                    it.onNext(Resource.error(ShapeLayerList(list), error!!))
                } else {
                    it.onNext(Resource.success(ShapeLayerList(list)))
                }
                it.onComplete()

            }
    }
}
