package net.branera.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

/**
 * The root of the spiral catalogue JSON (bundled asset and remote): its categories of shapes.
 */
data class ShapeResponse(
    @SerializedName("categories")
    val categories: List<Category>? = null
)
