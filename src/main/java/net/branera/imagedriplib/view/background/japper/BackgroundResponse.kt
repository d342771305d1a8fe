package net.branera.imagedriplib.view.background.japper

import com.google.gson.annotations.SerializedName

/**
 * Both the asset and the remote drip background JSON are parsed into this shape.
 */
data class BackgroundResponse(
    @SerializedName("categories") val categories: List<BackgroundCategory>? = null
)
