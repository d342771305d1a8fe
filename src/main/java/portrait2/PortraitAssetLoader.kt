/*
 * Decodes a portrait bitmap bundled in the app's assets and reports it as a Resource stream: a
 * loading value first, then success with an AssetBitmapItem or error with no item, then
 * completion.
 */
package portrait2

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import portrait3.PortraitState
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.billing.Resource

class PortraitAssetLoader(context: Context) {

    /**
     * Only the application context is held, so the loader does not keep the caller's context
     * alive.
     */
    private val appContext: Context = context.applicationContext
    private val assets: AssetManager = appContext.assets

    fun loadPortrait(portraitLoadResult: PortraitState.SegmentationState): Observable<Resource<PortraitBitmapResult>> {
        return Observable.create<Resource<PortraitBitmapResult>> { observableEmitter: ObservableEmitter<Resource<PortraitBitmapResult>> ->
            observableEmitter.onNext(
                Resource.loading(
                    PortraitBitmapResult(null)
                )
            )

            var exception: Exception? = null
            var portraitBitmap: PortraitLayerBitmapItem.AssetBitmapItem? = null
            try {
                // use closes the asset stream; an undecodable asset gives a null bitmap inside a
                // successful result rather than an exception.
                assets.open(portraitLoadResult.portraitItem.portraitUrl ?: "").use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    portraitBitmap = PortraitLayerBitmapItem.AssetBitmapItem(
                        portraitLoadResult.portraitItem.portraitUrl,
                        bitmap
                    )
                }
            } catch (cause: Exception) {
                // Reset so an error, even one raised while closing after the item was built,
                // carries no item.
                portraitBitmap = null
                exception = cause
            }

            if (exception != null) {
                observableEmitter.onNext(
                    Resource.error(
                        PortraitBitmapResult(
                            portraitBitmap
                        ), exception )
                )
            } else {
                observableEmitter.onNext(
                    Resource.success(
                        PortraitBitmapResult(
                            portraitBitmap
                        )
                    )
                )
            }

            observableEmitter.onComplete()
        }
    }
}
