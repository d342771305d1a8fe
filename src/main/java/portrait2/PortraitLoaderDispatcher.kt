/*
 * Routes each portrait state to its loader: completed yields an empty result, loading reads the
 * cached download, segmentation decodes an asset; the loaders are created once per dispatcher.
 */
package portrait2

import android.content.Context
import portrait3.PortraitState
import io.reactivex.Observable
import app.billing.Resource

class PortraitLoaderDispatcher(private val context: Context) {

    private val assetLoader = PortraitAssetLoader(context)
    private val fileLoader = CachedFileLoader(context)
    private val emptyLoader = PortraitEmptyLoader()

    fun load(portraitState: PortraitState?): Observable<Resource<PortraitBitmapResult>> {
        return when(portraitState) {
            is PortraitState.CompletedState -> {
                emptyLoader.load(portraitState)
            }
            is PortraitState.PortraitLoadingState -> {
                fileLoader.loadCachedFile(portraitState)
            }
            is PortraitState.SegmentationState -> {
                assetLoader.loadPortrait(portraitState)
            }
            null -> {
                // Thrown at call time, before any Observable exists, so the caller sees it
                // directly rather than through onError.
                throw IllegalArgumentException("Can not handle this background result. $portraitState")
            }
        }
    }

}
