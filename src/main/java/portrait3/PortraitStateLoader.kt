package portrait3

import net.branera.portraitlib.view.portrait.japper.PortraitItem
import portrait3.PortraitState.PortraitLoadingState
import app.portrait2.PortraitUploader
import qa.n_2
import app.segmentation2.PortraitSegmenter
import app.segmentation2.SegmentationResult
import app.storage.FileBoxMultiResponse
import functional.c_2

class PortraitStateLoader constructor(private val segmentationLoader: PortraitSegmenter, private val portraitDataDownloader: PortraitUploader){

    fun loadState(portraitItem: PortraitItem): n_2<PortraitState>{
        return n_2.j(segmentationLoader.getSubject(), portraitDataDownloader.createRequest(portraitItem).C(), StateCombiner(portraitItem))
    }

    /**
     * Every pair of inputs becomes a PortraitLoadingState for the captured portraitItem.
     */
    private inner class StateCombiner constructor(private val portraitItem: PortraitItem): c_2<SegmentationResult?, FileBoxMultiResponse?, PortraitState?>{

        override fun apply(t1: SegmentationResult?, t2: FileBoxMultiResponse?): PortraitState {
            // Either input arriving as null throws NullPointerException here.
            return combine(t1!!, t2!!)
        }

        fun combine(segmentationResult: SegmentationResult, fileBoxResponse: FileBoxMultiResponse):PortraitLoadingState {
            return PortraitLoadingState(
                portraitItem,
                segmentationResult,
                fileBoxResponse
            )
        }
    }
}
