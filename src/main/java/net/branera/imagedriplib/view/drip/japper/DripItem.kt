package net.branera.imagedriplib.view.drip.japper

import com.google.gson.annotations.SerializedName

/**
 * One drip of a [DripCategory]: its id, the preview icon, the drip and shadow images, and where it
 * sits in the list row. An item without an id is the empty drip ("none").
 */
data class DripItem(
    @SerializedName("id") var dripId: String? = null,
    @SerializedName("iconPath") var iconPath: String? = null,
    @SerializedName("dripUrl") var dripUrl: String? = null,
    @SerializedName("shadowUrl") var shadowUrl: String? = null,
    @SerializedName("premium") var premium: Boolean? = false,
    @SerializedName("new") var isNew: Boolean = false,
    @SerializedName("itemType") var itemType: DripItemType = DripItemType.CENTER
) {

    fun isEmpty() = dripId.isNullOrEmpty()

    companion object {
        /**
         * The placeholder drip: no id and no images, so [isEmpty] is true.
         */
        fun empty() = DripItem()
    }
}
