package segmentation2

import net.branera.segmentationuilib.views.spiral.japper.Shape
import qa.n_2
import app.segmentation3.MaskSegmenter
import app.segmentation3.SegmentationResult
import shapesdata.ShapesDataDownloader
import app.storage.FileBoxMultiResponse
import functional.c_2

class ShapeStateSource(
    private val segmentationLoader: MaskSegmenter,
    private val shapesDataDownloader: ShapesDataDownloader
) {

    /**
     * Joins the segmentation stream with the download responses for this shape. The combiner turns
     * each pair into a MultiResponseState.
     */
    fun observeShapeState(shape: Shape): n_2<SegmentationState> =
        n_2.j(
            segmentationLoader.resultStream,
            shapesDataDownloader.download(shape).C(),
            ShapeStateCombiner(shape)
        )

    /**
     * The combiner holds the shape so that every combined pair is tagged with the same shape.
     */
    private class ShapeStateCombiner(private val shape: Shape) :
        c_2<SegmentationResult, FileBoxMultiResponse, SegmentationState.MultiResponseState> {
        override fun apply(
            segmentationResult: SegmentationResult,
            fileBoxResponse: FileBoxMultiResponse
        ): SegmentationState.MultiResponseState = SegmentationState.MultiResponseState(
            shape,
            segmentationResult,
            fileBoxResponse
        )
    }
}
