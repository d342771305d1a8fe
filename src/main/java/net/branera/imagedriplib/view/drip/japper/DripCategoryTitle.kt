/*
 * Gson model pairing a title name with a code string.
 */
package net.branera.imagedriplib.view.drip.japper

import com.google.gson.annotations.SerializedName

data class DripCategoryTitle(
    @SerializedName("name") val name : String,
    @SerializedName("code") val code : String
)
