/*
 * Common base for the spiral list entries. It holds the shape, its segmentation result, the
 * selection flag and the edit settings, and derives the selection visibility and the shape's
 * origin. Because the class is sealed, the adapter's when over entry kinds can be exhaustive
 * without an else branch.
 */
package app.spiral

import android.view.View
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.segmentationuilib.views.spiral.selection.EditableMode
import net.branera.segmentationuilib.views.spiral.selection.SpiralItemViewConfiguration
import segmentation2.SegmentationState
import shape.ShapeDataModel

sealed class SpiralItemViewState(
    open val shapeDataModel: ShapeDataModel,
    open var shapeLoadResult: SegmentationState?,
    open var isSelected: Boolean,
    open val editableMode: EditableMode,
    open val spiralItemViewConfiguration: SpiralItemViewConfiguration
) {
    val origin: Origin get() = shapeDataModel.origin
    val visibilityOfSelection: Int get() = if (isSelected) View.VISIBLE else View.GONE
    val itemIndex: Int get() = spiralItemViewConfiguration.itemHeight
}
