package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.google.gson.annotations.SerializedName

/**
 * The texture catalogue as the asset and the remote JSON give it: the categories in display
 * order, each with its textures.
 */
data class TextureResponse(
    @SerializedName("categories") val categories: List<TextureCategory>? = null
)
