/*
 * Maps a texture category JSON object through Gson. The id is required, the other fields are
 * nullable, and the "translate" list holds the category's titles.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.google.gson.annotations.SerializedName

data class TextureCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String? = "",
    @SerializedName("promoted") var promoted: Boolean? = false,
    @SerializedName("textures") var textures: List<TextureItem>? = null,
    @SerializedName("translate") var textureCategoryTitleTranslates: List<TextureCategoryTitle>? = null
)
