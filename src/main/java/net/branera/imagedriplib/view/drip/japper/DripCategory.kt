/*
 * Gson model of a drip category: an id, an optional name, a premium flag, its drips, and titles
 * read from the JSON key "translate".
 */
package net.branera.imagedriplib.view.drip.japper

import com.google.gson.annotations.SerializedName

data class DripCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String? = "",
    @SerializedName("premium") var premium: Boolean? = false,
    @SerializedName("drips") var drips: List<DripItem>? = null,
    @SerializedName("translate") var dripCategoryTitleTranslates: List<DripCategoryTitle>? = null
)
