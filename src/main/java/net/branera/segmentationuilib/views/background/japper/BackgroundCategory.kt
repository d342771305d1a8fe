package net.branera.segmentationuilib.views.background.japper

import com.google.gson.annotations.SerializedName
import net.branera.imagedriplib.view.background.japper.BackgroundItem

/**
 * One category of the background catalogue JSON: its id, name, titles by language and the
 * backgrounds in it. Only id lacks a default; the lists default to null.
 */
data class BackgroundCategory(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("premium")
    var premium: Boolean? = false,
    @SerializedName("backgrounds")
    var backgrounds: List<BackgroundItem>? = null,
    @SerializedName("translate")
    var backgroundCategoryTitleTranslates: List<BackgroundCategoryTitle>? = null
)
