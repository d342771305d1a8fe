package net.branera.imagedriplib.view.background.japper

import com.google.gson.annotations.SerializedName

/**
 * One background of the drip background list: its id, the preview icon, the image, an optional
 * solid color id, and where it sits in the list row. An item without an id is the empty
 * background ("none").
 */
data class BackgroundItem(
    @SerializedName("id") var backgroundId: String? = null,
    @SerializedName("iconPath") var iconPath: String? = null,
    @SerializedName("backgroundUrl") var backgroundUrl: String? = null,
    @SerializedName("colorId") var backgroundColorId: String? = null,
    @SerializedName("premium") var premium: Boolean? = false,
    @SerializedName("new") var isNew: Boolean = false,
    @SerializedName("itemType") var itemType: BackgroundItemType = BackgroundItemType.CENTER
) {

    fun isEmpty() = backgroundId.isNullOrEmpty()

    companion object {
        /**
         * The placeholder background: no id and no image, so [isEmpty] is true.
         */
        fun empty() = BackgroundItem()
    }
}
