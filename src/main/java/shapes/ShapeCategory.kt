package shapes

import net.branera.segmentationuilib.views.spiral.japper.ShapeCategoryTitle

/**
 * A category tab of the spiral list: its default title and the translated titles by language
 * code.
 */
data class ShapeCategory(
    val id: Int,
    val title: String?,
    val titles: List<ShapeCategoryTitle>?,
    val premium: Boolean?
)
