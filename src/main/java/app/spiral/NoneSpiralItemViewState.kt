/*
 * The entry kind that the adapter shows with view type 0 through ShapeNoneViewHolder. It adds no
 * behaviour of its own, and as a data class its equality and copy cover the five overridden
 * properties.
 */
package app.spiral

import net.branera.segmentationuilib.views.spiral.selection.EditableMode
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import segmentation2.SegmentationState
import shape.ShapeDataModel

data class NoneSpiralItemViewState(
    override val shapeDataModel: ShapeDataModel,
    override var shapeLoadResult: SegmentationState?,
    override var isSelected: Boolean,
    override val editableMode: EditableMode,
    override val spiralItemViewConfiguration: SpiralItemViewConfiguration
) : SpiralItemViewState(shapeDataModel, shapeLoadResult, isSelected, editableMode, spiralItemViewConfiguration)
