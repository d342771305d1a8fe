package net.branera.imagefxlib.japper

import com.google.gson.annotations.SerializedName

/**
 * One light effect of the fx catalogue, mapped by Gson: its id, preview icon, overlay image, how
 * the overlay is blended and scaled, and whether it is a pro item. An item without an id is the
 * empty effect ("none").
 */
data class FXItem(
    @SerializedName("id") var fxId: String? = null,
    @SerializedName("iconPath") var iconPath: String? = null,
    @SerializedName("fxUrl") var fxUrl: String? = null,
    @SerializedName("premium") var isProItem: Boolean? = false,
    @SerializedName("blendMode") var blendMode: FXBlendMode? = null,
    @SerializedName("scaleType") var scaleType: FXScaleType? = null
) {

    val isEmpty: Boolean
        get() = fxId.isNullOrEmpty()

    companion object {
        /**
         * The placeholder effect: no id and no images, so [isEmpty] is true.
         */
        fun empty() = FXItem()
    }
}
