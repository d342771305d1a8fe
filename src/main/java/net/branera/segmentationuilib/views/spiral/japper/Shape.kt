package net.branera.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

/**
 * One spiral shape of the catalogue, mapped by Gson: its id, the icon shown in the list and the
 * picture layers drawn around the person (ordered by layerOrder; a layer below the person's
 * order is drawn behind, the others in front). A colored shape keeps its own colours, so the
 * hue slider leaves it alone. isNew is cleared once the user has selected the shape.
 */
class Shape(
    @SerializedName("id") val shapeId: String? = null,
    @SerializedName("iconPath") private val iconPath: String? = null,
    @SerializedName("layers") private val layers: List<Layer>? = null,
    @SerializedName("colored") private val colored: Boolean? = false,
    @SerializedName("premium") val premium: Boolean? = false,
    @SerializedName("new") private var newShape: Boolean = false
) {

    fun getIconPath(): String? = iconPath

    fun getLayers(): List<Layer>? = layers

    fun getColored(): Boolean = colored ?: false

    fun isNew(): Boolean = newShape

    fun setNew(isNew: Boolean) {
        newShape = isNew
    }

    /** The "none" entry has no id. */
    fun isEmpty(): Boolean = shapeId.isNullOrEmpty()

    companion object {
        fun empty() = Shape()
    }
}
