package background

import android.content.Context
import android.graphics.BitmapFactory
import background.segmentation.BackgroundItemState
import net.branera.segmentationuilib.Resource
import qa.n_2
import qa.o_2

class AssetBackgroundLoader(context: Context) {
    private val applicationContext = context.applicationContext
    private val assetManager = applicationContext.assets

    /**
     * Returns a stream that decodes one asset when subscribed; the result is built inside
     * loadAssetBackground, not here.
     */
    fun load(backgroundLoadResult: BackgroundItemState.CompletedItemState) : n_2<Resource<BackgroundBitmapResult>> {
        return n_2.q { emitter ->
            loadAssetBackground(backgroundLoadResult, emitter)
        }
    }

    private fun loadAssetBackground(backgroundLoadResult: BackgroundItemState.CompletedItemState,
                                    emitter: o_2<Resource<BackgroundBitmapResult>>) {
        // Resource.loading with no item goes out before any asset is opened.
        emitter.c(Resource.loading(BackgroundBitmapResult(null)))
        var backgroundItem: BackgroundBitmapItem.AssetItem? = null
        var generalException: Exception? = null

        try {
            // A null backgroundUrl is swapped for an empty path, so open never receives null.
            val backgroundUrl = backgroundLoadResult.combinedItem.backgroundUrl ?: ""
            // use closes the asset stream even when decoding throws.
            val bitmap = assetManager.open(backgroundUrl)
                .use(BitmapFactory::decodeStream)
            backgroundItem = BackgroundBitmapItem.AssetItem(
                backgroundLoadResult.combinedItem.backgroundUrl,
                bitmap
            )
        } catch (e: Exception) {
            generalException = e
        }

        // Any exception leaves backgroundItem null, so an error result never carries a bitmap.
        if (generalException != null) {
            emitter.c(Resource.error(BackgroundBitmapResult(backgroundItem), generalException))
        } else {
            emitter.c(Resource.success(BackgroundBitmapResult(backgroundItem)))
        }

        emitter.onComplete()
    }
}
