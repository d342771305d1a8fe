package net.branera.portraitlib.view.portrait.japper

import com.google.gson.annotations.SerializedName

/**
 * The portrait catalogue JSON (asset or remote), mapped by Gson.
 */
data class PortraitResponse(
    @SerializedName("categories") val categories: List<PortraitCategory>?
)
