/*
 * Gson model of a shape category, with an optional name, premium flag, shapes and title
 * translations read from the "translate" key.
 */
package net.branera.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("premium")
    var premium: Boolean? = false,
    @SerializedName("shapes")
    var shapes: List<Shape>? = null,
    @SerializedName("translate")
    var shapeCategoryTitleTranslates: List<ShapeCategoryTitle>? = null
)
