package shape

import net.branera.imagedriplib.view.main.model.Origin
import net.branera.segmentationuilib.views.spiral.selection.EditableMode
import net.branera.segmentationuilib.views.spiral.japper.Shape

/**
 * A spiral shape of the list with where it comes from (the bundled assets, the remote catalogue,
 * or NONE for the "no spiral" entry) and how it can be edited.
 */
class ShapeDataModel(
    val shape: Shape,
    val origin: Origin,
    val editableMode: EditableMode = EditableMode.NONE
) {
    fun isEmpty() = shape.isEmpty()

    companion object {
        /** The "no spiral" entry: an empty shape with origin NONE. */
        fun empty() = ShapeDataModel(Shape.empty(), Origin.NONE)
    }
}
