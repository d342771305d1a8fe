package net.branera.portraitlib.view.portrait.japper

import com.google.gson.annotations.SerializedName

/**
 * One element of the "translate" list of a portrait category, mapped by Gson.
 */
data class PortraitCategoryTitle(
    @SerializedName("name") val name : String,
    @SerializedName("code") val code : String
)
