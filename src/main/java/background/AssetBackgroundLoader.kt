/*
 * Loads a background bitmap from the app's assets as a cold RxJava Observable. On each
 * subscription it emits loading, then success with an AssetItem or error with the caught
 * exception, and then completes. The decode runs on whatever thread subscribes.
 */
package background

import android.content.Context
import android.graphics.BitmapFactory
import background.segmentation.BackgroundItemState
import app.billing.Resource
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AssetBackgroundLoader(context: Context) {
    /**
     * Keeps the application context rather than the given context, so the loader does not retain a
     * passed-in activity.
     */
    private val applicationContext = context.applicationContext
    private val assetManager = applicationContext.assets

    fun load(backgroundLoadResult: BackgroundItemState.CompletedItemState) : Observable<Resource<BackgroundBitmapResult>> {
        return Observable.create { emitter ->
            loadAssetBackground(backgroundLoadResult, emitter)
        }
    }

    private fun loadAssetBackground(backgroundLoadResult: BackgroundItemState.CompletedItemState,
                                    emitter: ObservableEmitter<Resource<BackgroundBitmapResult>>) {
        // Loading goes out first with an empty result, so observers can show progress before the
        // blocking decode.
        emitter.onNext(Resource.loading(BackgroundBitmapResult(null)))
        var backgroundItem: BackgroundBitmapItem.AssetItem? = null
        var generalException: Exception? = null

        try {
            // A null url becomes an empty string so that open always receives a non-null name.
            val backgroundUrl = backgroundLoadResult.backgroundItem.backgroundUrl ?: ""
            // use closes the asset stream after decoding, even when decoding throws.
            val bitmap = assetManager.open(backgroundUrl)
                .use(BitmapFactory::decodeStream)
            backgroundItem = BackgroundBitmapItem.AssetItem(
                backgroundLoadResult.backgroundItem.backgroundUrl,
                bitmap
            )
        } catch (e: Exception) {
            generalException = e
        }

        if (generalException != null) {
            // backgroundItem is always null in this branch, because its assignment is the last
            // step of the try block.
            emitter.onNext(Resource.error(BackgroundBitmapResult(backgroundItem), generalException))
        } else {
            emitter.onNext(Resource.success(BackgroundBitmapResult(backgroundItem)))
        }

        emitter.onComplete()
    }
}
