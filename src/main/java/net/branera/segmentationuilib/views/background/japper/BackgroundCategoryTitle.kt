package net.branera.segmentationuilib.views.background.japper

import com.google.gson.annotations.SerializedName

/**
 * One element of a background category's "translate" list: the category title in one language,
 * by code (e.g. "en", "zh-CN").
 */
data class BackgroundCategoryTitle(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
)
