/*
 * One entry of a category's "translate" list as read by Gson: a name and a code.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper

import com.google.gson.annotations.SerializedName

data class TextureCategoryTitle(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
)
