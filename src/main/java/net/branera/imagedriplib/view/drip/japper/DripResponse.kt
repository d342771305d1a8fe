package net.branera.imagedriplib.view.drip.japper

import com.google.gson.annotations.SerializedName

/**
 * Both the asset and the remote drip JSON are parsed into this shape.
 */
data class DripResponse(
    @SerializedName("categories") val categories: List<DripCategory>? = null
)
