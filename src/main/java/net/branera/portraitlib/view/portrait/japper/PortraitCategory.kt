package net.branera.portraitlib.view.portrait.japper

import com.google.gson.annotations.SerializedName

/**
 * One category of the portrait catalogue, mapped by Gson: its portraits and translated titles.
 */
data class PortraitCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String? = "",
    @SerializedName("premium") var premium: Boolean? = false,
    @SerializedName("portraits") var portraits: List<PortraitItem>? = null,
    @SerializedName("translate") var translate: List<PortraitCategoryTitle>? = null
)
