package net.branera.imagefxlib.japper

import com.google.gson.annotations.SerializedName

/**
 * One element of a category's "translate" list, mapped by Gson: the tab label for one language
 * code.
 */
data class FxCategoryTitle(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
)
