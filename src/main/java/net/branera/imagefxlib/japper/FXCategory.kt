package net.branera.imagefxlib.japper

import com.google.gson.annotations.SerializedName

/**
 * One tab of the fx catalogue, mapped by Gson. The JSON key "translate" holds the tab labels per
 * language; name is the fallback label.
 */
data class FXCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String? = "",
    @SerializedName("fxs") var fxs: List<FXItem>? = null,
    @SerializedName("translate") var translate: List<FxCategoryTitle>? = null
)
