package app.backgrounds

import android.content.Context
import android.graphics.BitmapFactory
import app.background4.BackgroundState
import app.billing.Resource
import app.storage.FileBoxMultiResponse
import background.BackgroundBitmapItem
import background.BackgroundBitmapResult
import io.reactivex.Single

/**
 * Decodes the picture of a background that is ready: a bundled one from the assets, a downloaded
 * one from its stored file. The none background has no picture. A failed decode gives an error
 * resource with no picture.
 */
class BackgroundBitmapDecoder(context: Context) {

    private val assetManager = context.applicationContext.assets

    fun decode(state: BackgroundState): Single<Resource<BackgroundBitmapResult>> = Single.fromCallable {
        try {
            Resource.success(BackgroundBitmapResult(decodeItem(state)))
        } catch (e: Exception) {
            Resource.error(BackgroundBitmapResult(null), e)
        }
    }

    private fun decodeItem(state: BackgroundState): BackgroundBitmapItem? {
        val url = state.backgroundItem.backgroundUrl
        return when (state) {
            is BackgroundState.IdleState -> null
            is BackgroundState.SegmentedState -> BackgroundBitmapItem.AssetItem(
                url,
                assetManager.open(url ?: "").use(BitmapFactory::decodeStream)
            )
            is BackgroundState.CombinedState -> {
                val stored = (state.fileBoxMultiResponse as? FileBoxMultiResponse.ProcessingResponse)
                    ?.items?.firstOrNull { it.item.url == url }?.item
                    ?: throw IllegalStateException("Background $url is not downloaded")
                BackgroundBitmapItem.FileItem(stored.localPath, BitmapFactory.decodeFile(stored.localPath))
            }
        }
    }
}
