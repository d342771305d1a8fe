package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.google.gson.annotations.SerializedName

/**
 * One texture of a texture category as the texture data describes it: its id, the thumbnail path
 * and the image url (an asset path for bundled textures, a remote url otherwise).
 */
data class TextureItem(
    @SerializedName("id") val textureId: String = "",
    @SerializedName("iconPath") val iconPath: String? = null,
    @SerializedName("textureUrl") val textureUrl: String? = null,
    @SerializedName("premium") val isPremium: Boolean = false
) {
    /** The placeholder for "no texture" has no id. */
    val isEmpty: Boolean
        get() = textureId.isEmpty()

    companion object {
        fun empty() = TextureItem()
    }
}
