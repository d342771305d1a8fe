/*
 * Builds a live CombinedItemState stream for one background item by pairing the segmenter's shared
 * result stream with that item's download. combineLatest emits nothing until both sources have
 * produced a value, then emits again on each new value from either, paired with the latest value
 * from the other.
 */
package background.segmentation

import app.segmentation3.MaskSegmenter
import app.segmentation3.SegmentationResult
import app.storage.FileBoxMultiResponse
import app.backgrounds.BackgroundsDataDownloader
import net.branera.imagedriplib.view.background.japper.BackgroundItem
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class CombinedItemSource(
        private val segmentationLoader: MaskSegmenter,
        private val backgroundsDataDownloader: BackgroundsDataDownloader
) {

    /**
     * A new download is started for each subscription to the returned stream, while the
     * segmentation results come from one shared stream.
     */
    fun observeItem(backgroundItem: BackgroundItem): Observable<BackgroundItemState.CombinedItemState> {
        return Observable.combineLatest(
                segmentationLoader.resultStream,
                backgroundsDataDownloader.download(backgroundItem).toObservable(),
                CombineFunction(backgroundItem)
        )
    }

    inner class CombineFunction(
            private val backgroundItem: BackgroundItem
    ) : BiFunction<SegmentationResult, FileBoxMultiResponse, BackgroundItemState.CombinedItemState> {

        override fun apply(
                segmentationResult: SegmentationResult,
                fileBoxResponse: FileBoxMultiResponse
        ): BackgroundItemState.CombinedItemState {
            // Bundles the item passed to the CombineFunction constructor with the latest pair of
            // values from both sources.
            return BackgroundItemState.CombinedItemState(backgroundItem, segmentationResult, fileBoxResponse)
        }
    }
}
