package app.dripsource

import app.drip.files.DripRequestFactory
import drip.result.DripLoadResult
import io.reactivex.Observable
import net.branera.imagedriplib.view.drip.japper.DripItem
import segment.ImageSegmenter

/**
 * Follows the download of a remote drip: one result for each progress step of the file box, the
 * last one downloaded or failed.
 */
class RemoteDripSource(
    private val segmentationLoader: ImageSegmenter,
    private val dripRequestFactory: DripRequestFactory
) {

    fun load(dripItem: DripItem): Observable<DripLoadResult.FileDripLoadResult> {
        return dripRequestFactory.download(dripItem)
            .toObservable()
            .map { DripLoadResult.FileDripLoadResult(dripItem, it) }
    }
}
