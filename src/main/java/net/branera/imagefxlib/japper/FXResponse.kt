package net.branera.imagefxlib.japper

import com.google.gson.annotations.SerializedName

/**
 * Both the asset and the remote fx JSON are parsed into this shape.
 */
data class FXResponse(
    @SerializedName("categories") val categories: List<FXCategory>?
)
