package app.dripsource

import drip.result.DripLoadResult
import io.reactivex.Observable
import net.branera.imagedriplib.view.drip.japper.DripItem
import segment.ImageSegmenter

/**
 * A bundled drip is always at hand, so its load result is emitted once, already loaded. The
 * segmenter is held for the drip sources' common shape; the overlay waits for the mask itself.
 */
class AssetDripSource(private val segmentationLoader: ImageSegmenter) {

    fun load(dripItem: DripItem): Observable<DripLoadResult.AssetDripLoadResult> {
        return Observable.just(DripLoadResult.AssetDripLoadResult(dripItem))
    }
}
