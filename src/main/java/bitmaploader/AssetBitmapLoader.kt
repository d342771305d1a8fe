/*
 * Decodes an item's background and foreground layer images from the app's bundled assets and
 * reports them through an RxJava Observable of Resource states. Each subscription emits loading,
 * then success with both layer results or error, then completes; failures never reach onError.
 */
package bitmaploader

import android.content.Context
import android.graphics.BitmapFactory
import app.hdr.ItemDataResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.billing.Resource

class AssetBitmapLoader(context: Context) {

    /**
     * Stores the application context, so the loader keeps that rather than whatever context is
     * passed in.
     */
    private val context = context.applicationContext
    private val assets = this.context.assets

    fun load(itemLoadResult: ItemDataResult.HdrItemResult): Observable<Resource<BitmapLoadResult>> {
        // Observable.create defers the work, so the assets are read once for each subscriber, on
        // the subscribing scheduler.
        return Observable.create {
            emitAssetBitmaps(
                itemLoadResult,
                it
            )
        }
    }

    private fun emitAssetBitmaps(
        itemLoadResult: ItemDataResult.HdrItemResult,
        emitter: ObservableEmitter<Resource<BitmapLoadResult>>
    ) {
        emitter.onNext(Resource.loading(null))

        // If both layers fail, this holds the foreground error, because it is assigned last.
        var exception: Exception? = null

        val backgroundBitmapLoadResult = try {
            assets.open(itemLoadResult.itemData.layerData.backLayerImageData).use {
                // decodeStream returns null for data it cannot decode, so a success result can
                // still carry a null bitmap.
                BackgroundBitmapLoadResult(BitmapFactory.decodeStream(it))
            }
        } catch (e: Exception) {
            exception = e
            null
        }

        val foregroundBitmapLoadResult = try {
            assets.open(itemLoadResult.itemData.layerData.frontLayerImageData).use {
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
