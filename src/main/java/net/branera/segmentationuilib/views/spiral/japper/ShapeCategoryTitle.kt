package net.branera.segmentationuilib.views.spiral.japper

import com.google.gson.annotations.SerializedName

/**
 * One element of the "translate" list in Category: a category title in one language, by code
 * (e.g. "en", "zh-CN").
 */
data class ShapeCategoryTitle(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
)
