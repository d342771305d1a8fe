/*
 * Maps one effect load state to an Observable of FxImageLoadResult. Ready, progress and failed
 * states emit a single ready-made result. Completed and processing states decode a bitmap inside
 * the subscription. The completed branch emits LOADING and then SUCCESS or ERROR before
 * completing. The processing branch emits a single result from a callable.
 */
package fxloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.fx2.FxItemState
import app.storage.FileBoxMultiResponse
import io.reactivex.Observable
import net.branera.billinglib.Status

/**
 * Decodes the overlay bitmap of an effect's load state: a ready (empty) effect has no overlay, a
 * completed one is read from the app assets at its fxUrl, and a downloaded one from its cached
 * file. Nothing is read until subscription.
 */
class FxImageLoader(context: Context) {

    /**
     * Only the asset manager of the application context is held, not the context passed in.
     */
    private val assetManager = context.applicationContext.assets

    fun load(state: FxItemState?): Observable<FxImageLoadResult> {
        // A null state becomes an ERROR item rather than a stream error, so subscribers handle it
        // like any other failed load.
        if (state == null) {
            return Observable.just(
                FxImageLoadResult(Status.ERROR, null, IllegalArgumentException("No fx state to load."))
            )
        }
        // Every branch that succeeds carries this item, including the ready state whose image
        // stays null.
        val item = state.getFxItem()
        return when (state) {
            is FxItemState.ReadyState -> Observable.just(
                FxImageLoadResult(Status.SUCCESS, FxImageResult(item, null))
            )
            is FxItemState.CompletedState -> Observable.create { emitter ->
                emitter.onNext(FxImageLoadResult(Status.LOADING, null))
                val path = item.fxUrl ?: ""
                try {
                    // use closes the asset stream after decoding, whether or not decoding throws.
                    val bitmap = assetManager.open(path).use { BitmapFactory.decodeStream(it) }
                    emitter.onNext(
                        FxImageLoadResult(Status.SUCCESS, FxImageResult(item, FxImageResult.FxImage(path, bitmap)))
                    )
                } catch (e: Exception) {
                    // An asset that cannot be opened or read ends as an ERROR item carrying the
                    // exception, not as onError.
                    emitter.onNext(FxImageLoadResult(Status.ERROR, null, e))
                }
                // Reached after either outcome, so a subscriber always sees exactly two items and
                // then completion.
                emitter.onComplete()
            }
            is FxItemState.ResponseState -> when (val response = state.response) {
                is FileBoxMultiResponse.ProgressResponse -> Observable.just(
                    FxImageLoadResult(Status.LOADING, null)
                )
                is FileBoxMultiResponse.FailedResponse -> Observable.just(
                    FxImageLoadResult(Status.ERROR, null, response.error)
                )
                is FileBoxMultiResponse.ProcessingResponse -> Observable.fromCallable {
                    // Only the first item of the response is read; an empty list or a missing
                    // localPath leaves path null.
                    val path = response.items.firstOrNull()?.item?.localPath
                    val bitmap: Bitmap? = path?.let { BitmapFactory.decodeFile(it) }
                    // Both must be present; for example, with path null the ERROR message reads
                    // "Can not decode fx file null".
                    if (path != null && bitmap != null) {
                        FxImageLoadResult(Status.SUCCESS, FxImageResult(item, FxImageResult.FxImage(path, bitmap)))
                    } else {
                        FxImageLoadResult(Status.ERROR, null, IllegalStateException("Can not decode fx file $path"))
                    }
                }
            }
        }
    }
}
