/*
 * One named group of drip backgrounds from the background JSON, and its backgrounds may be null.
 */
package net.branera.imagedriplib.view.background.japper

import com.google.gson.annotations.SerializedName

data class BackgroundCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String? = "",
    @SerializedName("backgrounds") var backgrounds: List<BackgroundItem>? = null
)
