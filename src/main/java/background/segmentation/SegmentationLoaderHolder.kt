/*
 * Stores a MaskSegmenter privately and exposes no members or behavior.
 */
package background.segmentation

import app.segmentation3.MaskSegmenter

class SegmentationLoaderHolder(
        private val segmentationLoader: MaskSegmenter
)
