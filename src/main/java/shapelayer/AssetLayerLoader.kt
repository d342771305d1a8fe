/*
 * Loads the bitmaps for a shape's layers from the app's bundled assets and emits them as a
 * ShapeLayerList wrapped in Resource values. Each subscription emits loading with an empty list,
 * then one success or error carrying the layers that did load, then completes.
 */
package shapelayer

import android.content.Context
import android.graphics.BitmapFactory
import app.billing.Resource
import io.reactivex.Observable
import segmentation2.SegmentationState
import java.io.InputStream

class AssetLayerLoader(context: Context) {

    private val appContext = context.applicationContext
    private val assets = appContext.assets

    /**
     * Layers are handled one by one, and a layer that throws is skipped while the rest continue.
     * If getLayers returns null, the result is a success with an empty list.
     */
    fun loadAssetLayers(shapeLoadResult: SegmentationState.ResultState): Observable<Any> {
        return Observable.create {

                it.onNext(Resource.loading(ShapeLayerList(arrayListOf())))

                var error: Exception? = null
                val list = mutableListOf<ShapeLayer>()
                shapeLoadResult.shape.getLayers()?.forEach { layer ->
                    var inputStream: InputStream? = null
                    try {
                        val layerPath = layer.layerPath ?: ""
                        inputStream = assets.open(layerPath)
                        // decodeStream returns null for data it cannot decode; such a layer is
                        // still added, with a null bitmap.
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        list += ShapeLayer.AssetLayer(
                            layerOrder = layer.layerOrder,
                            layerPath = layer.layerPath,
                            bitmap = bitmap,
                            shape = shapeLoadResult.shape
                        )
                    } catch (e: Exception) {
                        // Only the last failure is kept, so with two failing layers the error
                        // reports the second.
                        error = e
                    } finally {
                        inputStream?.close()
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
